/*
 * Covers item_array_bottom_dialog, a layout made of a single TextView that is both the root and
 * tvBottomTitle. inflate always ends in bind, which only checks for null and casts the root, so
 * the two fields always hold the same view.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class ItemArrayBottomDialogBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvBottomTitle;

  private ItemArrayBottomDialogBinding(@NonNull TextView rootView, @NonNull TextView tvBottomTitle) {
    this.rootView = rootView;
    this.tvBottomTitle = tvBottomTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrayBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrayBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the TextView rather than the parent; parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.item_array_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrayBottomDialogBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass the casts and leave both fields null despite
    // their @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type; no id is looked up.
    TextView tv = (TextView) rootView;

    return new ItemArrayBottomDialogBinding((TextView) rootView, tv);
  }
}
