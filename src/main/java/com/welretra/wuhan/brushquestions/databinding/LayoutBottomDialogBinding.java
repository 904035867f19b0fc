/*
 * Wraps the inflated layout_bottom_dialog layout: a ConstraintLayout root holding one required
 * RecyclerView. Both inflate overloads pass the inflated root to bind. bind either builds the
 * holder or throws an exception naming the RecyclerView ID when that view is absent.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class LayoutBottomDialogBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns this same ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView listRecyclerView;

    private LayoutBottomDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView listRecyclerView) {
        this.rootView = rootView;
        this.listRecyclerView = listRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated without attaching, so the method returns the layout root for
     * bind. It is added to parent afterwards only when asked, and parent must then be non-null.
     */
    @NonNull
    public static LayoutBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_bottom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one required view, the labeled block either returns the holder or falls through
     * with id set to listRecyclerView. A root that is not a ConstraintLayout throws
     * ClassCastException at the cast.
     */
    @NonNull
    public static LayoutBottomDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.listRecyclerView;
            RecyclerView listRecyclerView = rootView.findViewById(id);
            if (listRecyclerView == null) {
                break missingId;
            }

            return new LayoutBottomDialogBinding((ConstraintLayout) rootView, listRecyclerView);
        }
        // Reached only when listRecyclerView was not found; the resource name makes the message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
