/*
 * Gives typed access to the fragment_off_line1 layout, whose root must be a FrameLayout, and to
 * its one required RecyclerView, homeRv. Both inflate methods inflate the layout and pass the root
 * to bind. bind finds homeRv by id and throws a NullPointerException naming the id if it is
 * absent; otherwise it returns a binding whose final fields never change.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class FragmentOffLine1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView homeRv;

  private FragmentOffLine1Binding(@NonNull FrameLayout rootView, @NonNull RecyclerView homeRv) {
    this.rootView = rootView;
    this.homeRv = homeRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffLine1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffLine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_off_line1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffLine1Binding bind(@NonNull View rootView) {
    // Leaves the block when the required view is missing; id then names it.
    int id;
    // With a single lookup, the label only routes the missing case to the shared throw below.
    missingId: {
      id = R.id.homeRv;
      RecyclerView homeRv = rootView.findViewById(id);
      if (homeRv == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a root of the wrong type whose child is
      // also missing still reports the missing id.
      return new FragmentOffLine1Binding((FrameLayout) rootView, homeRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
