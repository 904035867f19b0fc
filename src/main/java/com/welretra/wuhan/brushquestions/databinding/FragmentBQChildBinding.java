/*
 * Inflates or binds the fragment_b_q_child layout and keeps its FrameLayout root and a single
 * RecyclerView as final fields. Both inflate overloads end in bind, which finds the RecyclerView
 * by id. bind either builds the binding or throws NullPointerException carrying the resource name
 * of the missing id.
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

public final class FragmentBQChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvBQChild;

  private FragmentBQChildBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvBQChild) {
    this.rootView = rootView;
    this.rvBQChild = rvBQChild;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBQChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBQChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false so the returned view is this layout's root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_b_q_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBQChildBinding bind(@NonNull View rootView) {
    // The id is recorded first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvBQChild;
      RecyclerView rvBQChild = rootView.findViewById(id);
      if (rvBQChild == null) {
        break missingId;
      }

      // Reached only once rvBQChild is found; the cast then requires the root to be a FrameLayout.
      return new FragmentBQChildBinding((FrameLayout) rootView, rvBQChild);
    }
    // Only rvBQChild can be missing here, so the message always names that id in
    // package:id/rvBQChild form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
