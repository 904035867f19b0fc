/*
 * Wraps one inflated item_wrong_or_collect2 layout and exposes its ConstraintLayout root and eight
 * child views as final fields, so callers can reach them without repeated lookups. Both inflate
 * overloads end in bind. bind resolves every required ID against the root and then either builds
 * the holder or throws an exception naming the first ID it could not find. The constructor is
 * private, so instances come only from inflate or bind and cannot change once built.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class ItemWrongOrCollect2Binding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, typed as ConstraintLayout; it is the exact
     * view object that bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBqChildRight;

    @NonNull
    public final ImageView ivDot;

    @NonNull
    public final ImageView ivWrongOrCollect;

    @NonNull
    public final LinearLayoutCompat linearLayoutCompat;

    @NonNull
    public final LinearLayoutCompat linearLayoutCompat4;

    @NonNull
    public final RecyclerView rvItem;

    @NonNull
    public final TextView tvRows;

    @NonNull
    public final TextView tvSubject;

    /**
     * Private, so every instance has passed bind's null checks before its arguments are stored
     * here unchanged.
     */
    private ItemWrongOrCollect2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBqChildRight, @NonNull ImageView ivDot,
            @NonNull ImageView ivWrongOrCollect,
            @NonNull LinearLayoutCompat linearLayoutCompat,
            @NonNull LinearLayoutCompat linearLayoutCompat4,
            @NonNull RecyclerView rvItem, @NonNull TextView tvRows, @NonNull TextView tvSubject) {
        this.rootView = rootView;
        this.ivBqChildRight = ivBqChildRight;
        this.ivDot = ivDot;
        this.ivWrongOrCollect = ivWrongOrCollect;
        this.linearLayoutCompat = linearLayoutCompat;
        this.linearLayoutCompat4 = linearLayoutCompat4;
        this.rvItem = rvItem;
        this.tvRows = tvRows;
        this.tvSubject = tvSubject;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so there is no parent to build LayoutParams from the root's
     * layout_* attributes, and the view is returned unattached.
     */
    @NonNull
    public static ItemWrongOrCollect2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false for attaching, so parent only supplies the root's
     * LayoutParams. The view is then added by hand, so bind receives the inflated root rather than
     * the parent. When attachToParent is true, parent must be non-null because addView is called
     * on it directly.
     */
    @NonNull
    public static ItemWrongOrCollect2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_wrong_or_collect2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must contain all eight IDs and must itself be a ConstraintLayout; otherwise the
     * cast in the final constructor call throws ClassCastException.
     */
    @NonNull
    public static ItemWrongOrCollect2Binding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the ID that failed; when
        // several views are missing, only the earliest in this sequence is reported.
        int id;
        missingId: {
            // findViewById checks rootView and its descendants and casts the result to the
            // variable's type, so a view of the wrong class under this ID throws
            // ClassCastException instead of taking the missing-ID path.
            id = R.id.ivBqChildRight;
            ImageView ivBqChildRight = rootView.findViewById(id);
            if (ivBqChildRight == null) {
                break missingId;
            }

            id = R.id.ivDot;
            ImageView ivDot = rootView.findViewById(id);
            if (ivDot == null) {
                break missingId;
            }

            id = R.id.ivWrongOrCollect;
            ImageView ivWrongOrCollect = rootView.findViewById(id);
            if (ivWrongOrCollect == null) {
                break missingId;
            }

            id = R.id.linearLayoutCompat;
            LinearLayoutCompat linearLayoutCompat = rootView.findViewById(id);
            if (linearLayoutCompat == null) {
                break missingId;
            }

            id = R.id.linearLayoutCompat4;
            LinearLayoutCompat linearLayoutCompat4 = rootView.findViewById(id);
            if (linearLayoutCompat4 == null) {
                break missingId;
            }

            id = R.id.rvItem;
            RecyclerView rvItem = rootView.findViewById(id);
            if (rvItem == null) {
                break missingId;
            }

            id = R.id.tvRows;
            TextView tvRows = rootView.findViewById(id);
            if (tvRows == null) {
                break missingId;
            }

            id = R.id.tvSubject;
            TextView tvSubject = rootView.findViewById(id);
            if (tvSubject == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null views.
            return new ItemWrongOrCollect2Binding((ConstraintLayout) rootView, ivBqChildRight,
                    ivDot, ivWrongOrCollect, linearLayoutCompat, linearLayoutCompat4, rvItem, tvRows,
                    tvSubject);
        }
        // Converts the numeric ID into its resource name, such as package:id/tvRows, so the
        // message names the view instead of showing an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
