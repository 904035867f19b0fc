/*
 * Binds the person edit layout, an EditText and a TextView under a ConstraintLayout root. Either
 * inflate overload builds the tree and delegates to bind. bind resolves the EditText before the
 * TextView and constructs the holder only when both are present.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class ActivityPersonEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextTextPersonName;

  @NonNull
  public final TextView tvEditHint;

  private ActivityPersonEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextTextPersonName, @NonNull TextView tvEditHint) {
    this.rootView = rootView;
    this.editTextTextPersonName = editTextTextPersonName;
    this.tvEditHint = tvEditHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while still using the parent for layout
    // params; addView below attaches it and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_person_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the missing view. For example, a
    // layout lacking tvEditHint passes the EditText lookup and then throws naming tvEditHint.
    missingId: {
      id = R.id.editTextTextPersonName;
      EditText editTextTextPersonName = rootView.findViewById(id);
      if (editTextTextPersonName == null) {
        break missingId;
      }

      id = R.id.tvEditHint;
      TextView tvEditHint = rootView.findViewById(id);
      if (tvEditHint == null) {
        break missingId;
      }

      // The root is cast, not searched, so a top element that is not a ConstraintLayout fails with
      // ClassCastException after both children were found.
      return new ActivityPersonEditBinding((ConstraintLayout) rootView, editTextTextPersonName,
          tvEditHint);
    }
    // getResourceName converts the failing numeric id into package:id/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
