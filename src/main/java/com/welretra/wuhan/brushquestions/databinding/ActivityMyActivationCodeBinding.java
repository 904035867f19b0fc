/*
 * Binds a layout whose root is itself a RecyclerView, so bind has no child to search for and only
 * checks the root for null and casts it. The same object is stored both as the root and as
 * rvActiveCode.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class ActivityMyActivationCodeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvActiveCode;

  private ActivityMyActivationCodeBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvActiveCode) {
    this.rootView = rootView;
    this.rvActiveCode = rvActiveCode;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_activation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyActivationCodeBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing id to report, so a null root is rejected here with an
    // exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    RecyclerView rvActiveCode = (RecyclerView) rootView;

    return new ActivityMyActivationCodeBinding((RecyclerView) rootView, rvActiveCode);
  }
}
