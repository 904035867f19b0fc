/*
 * Binds the inflated layout_bottom_share_dialog layout: a ConstraintLayout root with a guideline,
 * two icon ImageViews inside two LinearLayout rows, two text labels and a cancel text view. Both
 * inflate overloads pass the root to bind. bind looks up all eight children in a fixed order and
 * throws at the first absent one, naming its resource ID. The returned holder keeps final
 * references, so its fields always point at the same views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class LayoutBottomShareDialogBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout positioning helper; bind requires it like any visible child, so dropping
     * it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guideline11;

    @NonNull
    public final ImageView ivShareQq;

    @NonNull
    public final ImageView ivShareWx;

    @NonNull
    public final LinearLayout llQQ;

    @NonNull
    public final LinearLayout llWx;

    @NonNull
    public final TextView textView37;

    @NonNull
    public final TextView textView39;

    @NonNull
    public final TextView tvShareCancel;

    /**
     * Only bind calls this, after confirming every argument is non-null.
     */
    private LayoutBottomShareDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline11, @NonNull ImageView ivShareQq,
            @NonNull ImageView ivShareWx, @NonNull LinearLayout llQQ, @NonNull LinearLayout llWx,
            @NonNull TextView textView37, @NonNull TextView textView39,
            @NonNull TextView tvShareCancel) {
        this.rootView = rootView;
        this.guideline11 = guideline11;
        this.ivShareQq = ivShareQq;
        this.ivShareWx = ivShareWx;
        this.llQQ = llQQ;
        this.llWx = llWx;
        this.textView37 = textView37;
        this.textView39 = textView39;
        this.tvShareCancel = tvShareCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attaching, so the root's layout_* attributes are not turned into
     * LayoutParams.
     */
    @NonNull
    public static LayoutBottomShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false here, so the inflated root is what bind receives; adding to
     * parent happens afterwards, which requires a non-null parent when attachToParent is true.
     */
    @NonNull
    public static LayoutBottomShareDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_bottom_share_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must contain all eight IDs and be a ConstraintLayout itself, or this throws
     * NullPointerException or ClassCastException respectively.
     */
    @NonNull
    public static LayoutBottomShareDialogBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it identifies the earliest missing view in
        // this order.
        int id;
        missingId: {
            // findViewById casts the match to Guideline, so a different view class under this ID
            // throws ClassCastException instead of reaching the missing-ID path.
            id = R.id.guideline11;
            Guideline guideline11 = rootView.findViewById(id);
            if (guideline11 == null) {
                break missingId;
            }

            id = R.id.ivShareQq;
            ImageView ivShareQq = rootView.findViewById(id);
            if (ivShareQq == null) {
                break missingId;
            }

            id = R.id.ivShareWx;
            ImageView ivShareWx = rootView.findViewById(id);
            if (ivShareWx == null) {
                break missingId;
            }

            id = R.id.llQQ;
            LinearLayout llQQ = rootView.findViewById(id);
            if (llQQ == null) {
                break missingId;
            }

            id = R.id.llWx;
            LinearLayout llWx = rootView.findViewById(id);
            if (llWx == null) {
                break missingId;
            }

            id = R.id.textView37;
            TextView textView37 = rootView.findViewById(id);
            if (textView37 == null) {
                break missingId;
            }

            id = R.id.textView39;
            TextView textView39 = rootView.findViewById(id);
            if (textView39 == null) {
                break missingId;
            }

            id = R.id.tvShareCancel;
            TextView tvShareCancel = rootView.findViewById(id);
            if (tvShareCancel == null) {
                break missingId;
            }

            // Reached only when all eight lookups found their views.
            return new LayoutBottomShareDialogBinding((ConstraintLayout) rootView, guideline11,
                    ivShareQq, ivShareWx, llQQ, llWx, textView37, textView39, tvShareCancel);
        }
        // Maps the failing integer ID to its resource name, such as package:id/tvShareCancel, for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
