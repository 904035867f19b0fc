/*
 * Wraps the item_card_details layout, whose root is itself a single TextView, so tvNo and getRoot
 * return the same object. inflate inflates detached, optionally attaches, then calls bind, which
 * only checks for null and casts the root.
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

public final class ItemCardDetailsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNo;

  private ItemCardDetailsBinding(@NonNull TextView rootView, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardDetailsBinding bind(@NonNull View rootView) {
    // An explicit null check replaces the id lookups, since there are no child views to find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup: the root view is cast directly, so a root that is not a TextView throws
    // ClassCastException.
    TextView tvNo = (TextView) rootView;

    return new ItemCardDetailsBinding((TextView) rootView, tvNo);
  }
}
