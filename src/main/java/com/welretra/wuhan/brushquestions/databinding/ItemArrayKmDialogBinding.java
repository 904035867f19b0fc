/*
 * Wraps item_array_km_dialog, whose only view is a TextView serving as both root and
 * tvBottomTitle. Each inflate path ends in bind, which rejects null and casts the root, so getRoot
 * and tvBottomTitle return one object.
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

public final class ItemArrayKmDialogBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvBottomTitle;

  private ItemArrayKmDialogBinding(@NonNull TextView rootView, @NonNull TextView tvBottomTitle) {
    this.rootView = rootView;
    this.tvBottomTitle = tvBottomTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrayKmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrayKmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated TextView, not the parent, since attachToRoot is false; attaching is
    // done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_array_km_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrayKmDialogBinding bind(@NonNull View rootView) {
    // Stops a null root before the casts, which would accept null and store it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView tv = (TextView) rootView;

    return new ItemArrayKmDialogBinding((TextView) rootView, tv);
  }
}
