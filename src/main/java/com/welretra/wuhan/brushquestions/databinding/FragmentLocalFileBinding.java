/*
 * Has the same shape as the home file binding but wraps R.layout.fragment_local_file. Its root
 * must be a RecyclerView, and bind casts that root into both rootView and homeRv instead of
 * looking anything up by ID.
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

public final class FragmentLocalFileBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView homeRv;

  private FragmentLocalFileBinding(@NonNull RecyclerView rootView,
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
  public static FragmentLocalFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's RecyclerView root. If
    // attachToParent is true, a non-null parent is then needed for the manual addView.
    View root = inflater.inflate(R.layout.fragment_local_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalFileBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // homeRv comes from a cast, not a lookup. Its name matches the other file binding's field, but
    // here it refers to this layout's own root.
    RecyclerView homeRv = (RecyclerView) rootView;

    return new FragmentLocalFileBinding((RecyclerView) rootView, homeRv);
  }
}
