/*
 * Binds a layout whose root is itself the only bound view, a RecyclerView. inflate builds it from
 * R.layout.fragment_home_file, and bind casts the root rather than searching by ID, so rootView
 * and homeRv hold the same object.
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

public final class FragmentHomeFileBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView homeRv;

  private FragmentHomeFileBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView homeRv) {
    this.rootView = rootView;
    this.homeRv = homeRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFileBinding bind(@NonNull View rootView) {
    // The explicit check is needed because the @NonNull annotation is not enforced at runtime.
    // With no ID lookups, this is the only missing-view error bind can raise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    RecyclerView homeRv = (RecyclerView) rootView;

    return new FragmentHomeFileBinding((RecyclerView) rootView, homeRv);
  }
}
