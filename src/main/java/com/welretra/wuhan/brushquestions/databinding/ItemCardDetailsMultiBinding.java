/*
 * Binds item_card_details_multi, a layout that is a lone TextView, so the root and tvNo are one
 * object. Both inflate methods finish in bind, which checks for null and casts, and never looks
 * anything up by id.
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

public final class ItemCardDetailsMultiBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNo;

  private ItemCardDetailsMultiBinding(@NonNull TextView rootView, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardDetailsMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardDetailsMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_card_details_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardDetailsMultiBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvNo is the root itself; a root that is not a TextView fails this cast.
    TextView tvNo = (TextView) rootView;

    // The same object is cast again and stored in both rootView and tvNo.
    return new ItemCardDetailsMultiBinding((TextView) rootView, tvNo);
  }
}
