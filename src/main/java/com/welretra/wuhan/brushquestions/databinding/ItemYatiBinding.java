/*
 * Binds one inflated item_yati layout whose root is a SwipeMenuLayout. It exposes that root, a
 * content ConstraintLayout, two images, a LinearLayout and five text views. Both inflate overloads
 * end in bind, which fetches nine children by ID and takes srlMenu directly from the root. The
 * result is that srlMenu and getRoot() return the same object. A missing child ID aborts
 * construction with an exception that carries the ID's resource name.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.welretra.wuhan.brushquestions.R;

public final class ItemYatiBinding implements ViewBinding {
    /**
     * The SwipeMenuLayout root, also stored in srlMenu; both fields point at one object.
     */
    @NonNull
    private final SwipeMenuLayout rootView;

    @NonNull
    public final ConstraintLayout clRootView;

    @NonNull
    public final ImageView ivDownLoadStatus;

    @NonNull
    public final ImageView ivFileDel;

    @NonNull
    public final LinearLayout llImage;

    /**
     * Filled by casting rootView rather than by an ID lookup, so it can never cause the missing-ID
     * error; it is always identical to getRoot().
     */
    @NonNull
    public final SwipeMenuLayout srlMenu;

    @NonNull
    public final TextView tvFileDownLoadSummary;

    @NonNull
    public final TextView tvFileDownLoadTimes;

    @NonNull
    public final TextView tvFileSize;

    @NonNull
    public final TextView tvFileTitle;

    @NonNull
    public final TextView tvYaTiDel;

    /**
     * Private; bind is the only caller and has already checked the nine looked-up views for null.
     */
    private ItemYatiBinding(@NonNull SwipeMenuLayout rootView,
            @NonNull ConstraintLayout clRootView, @NonNull ImageView ivDownLoadStatus,
            @NonNull ImageView ivFileDel, @NonNull LinearLayout llImage,
            @NonNull SwipeMenuLayout srlMenu, @NonNull TextView tvFileDownLoadSummary,
            @NonNull TextView tvFileDownLoadTimes, @NonNull TextView tvFileSize,
            @NonNull TextView tvFileTitle, @NonNull TextView tvYaTiDel) {
        this.rootView = rootView;
        this.clRootView = clRootView;
        this.ivDownLoadStatus = ivDownLoadStatus;
        this.ivFileDel = ivFileDel;
        this.llImage = llImage;
        this.srlMenu = srlMenu;
        this.tvFileDownLoadSummary = tvFileDownLoadSummary;
        this.tvFileDownLoadTimes = tvFileDownLoadTimes;
        this.tvFileSize = tvFileSize;
        this.tvFileTitle = tvFileTitle;
        this.tvYaTiDel = tvYaTiDel;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached with no parent, so the root's layout_* attributes have no parent to
     * produce LayoutParams and are not applied.
     */
    @NonNull
    public static ItemYatiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false so the returned view is the
     * SwipeMenuLayout root, not the parent. When attachToParent is true, it is added with addView,
     * which requires parent to be non-null.
     */
    @NonNull
    public static ItemYatiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_yati, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a SwipeMenuLayout; otherwise the cast after the fourth lookup throws
     * ClassCastException before the remaining five lookups run.
     */
    @NonNull
    public static ItemYatiBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being looked up, so a break leaves it holding the failed ID for
        // the message below.
        int id;
        missingId: {
            // Each findViewById result is cast to the declared type, so a view with this ID but a
            // different class throws ClassCastException rather than being reported missing.
            id = R.id.clRootView;
            ConstraintLayout clRootView = rootView.findViewById(id);
            if (clRootView == null) {
                break missingId;
            }

            id = R.id.ivDownLoadStatus;
            ImageView ivDownLoadStatus = rootView.findViewById(id);
            if (ivDownLoadStatus == null) {
                break missingId;
            }

            id = R.id.ivFileDel;
            ImageView ivFileDel = rootView.findViewById(id);
            if (ivFileDel == null) {
                break missingId;
            }

            id = R.id.llImage;
            LinearLayout llImage = rootView.findViewById(id);
            if (llImage == null) {
                break missingId;
            }

            // The swipe menu is the root view itself
            SwipeMenuLayout srlMenu = (SwipeMenuLayout) rootView;

            // Lookups resume after the root cast; a missing ID from here on is reported only if
            // that cast succeeded.
            id = R.id.tvFileDownLoadSummary;
            TextView tvFileDownLoadSummary = rootView.findViewById(id);
            if (tvFileDownLoadSummary == null) {
                break missingId;
            }

            id = R.id.tvFileDownLoadTimes;
            TextView tvFileDownLoadTimes = rootView.findViewById(id);
            if (tvFileDownLoadTimes == null) {
                break missingId;
            }

            id = R.id.tvFileSize;
            TextView tvFileSize = rootView.findViewById(id);
            if (tvFileSize == null) {
                break missingId;
            }

            id = R.id.tvFileTitle;
            TextView tvFileTitle = rootView.findViewById(id);
            if (tvFileTitle == null) {
                break missingId;
            }

            id = R.id.tvYaTiDel;
            TextView tvYaTiDel = rootView.findViewById(id);
            if (tvYaTiDel == null) {
                break missingId;
            }

            // rootView is cast again here and passed as both the root and, through srlMenu, the
            // menu field.
            return new ItemYatiBinding((SwipeMenuLayout) rootView, clRootView, ivDownLoadStatus,
                    ivFileDel, llImage, srlMenu, tvFileDownLoadSummary, tvFileDownLoadTimes,
                    tvFileSize, tvFileTitle, tvYaTiDel);
        }
        // Runs only after a break; getResourceName turns the failing integer ID into a name such
        // as package:id/tvFileTitle for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
