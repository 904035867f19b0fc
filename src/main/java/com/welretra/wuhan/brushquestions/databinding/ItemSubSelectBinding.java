/*
 * Binds the item_sub_select layout, whose root is itself a TextView. No child lookup is done: bind
 * casts the root once and exposes the same view as both root and tvItemSub.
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

public final class ItemSubSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemSub;

  private ItemSubSelectBinding(@NonNull TextView rootView, @NonNull TextView tvItemSub) {
    this.rootView = rootView;
    this.tvItemSub = tvItemSub;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sub_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubSelectBinding bind(@NonNull View rootView) {
    // Explicit null check, because there is no findViewById call to fail first; the message is
    // just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up pointing to this one view. A root that is not a TextView throws
    // ClassCastException.
    TextView tvItemSub = (TextView) rootView;

    return new ItemSubSelectBinding((TextView) rootView, tvItemSub);
  }
}
