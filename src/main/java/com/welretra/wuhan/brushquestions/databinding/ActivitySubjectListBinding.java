/*
 * Holds typed references to the views of the activity_subject_list layout: one RecyclerView and
 * two TextViews. A caller gets an instance from either inflate method, which inflates the layout
 * and passes its root to bind, or from bind on an existing tree. bind checks the three ids in
 * order and builds the object only when all are present; otherwise it throws with the name of the
 * first missing one.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class ActivitySubjectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSubjectSelect;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvItemSubSubmit;

  /**
   * Private, so only bind, which has already checked each argument, can create instances.
   */
  private ActivitySubjectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSubjectSelect, @NonNull TextView textView4,
      @NonNull TextView tvItemSubSubmit) {
    this.rootView = rootView;
    this.rvSubjectSelect = rvSubjectSelect;
    this.textView4 = textView4;
    this.tvItemSubSubmit = tvItemSubSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, so the returned view is the layout root; when
    // attachToParent is true it is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_subject_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectListBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if the RecyclerView and a TextView are both missing,
      // rvSubjectSelect is the one reported.
      id = R.id.rvSubjectSelect;
      RecyclerView rvSubjectSelect = rootView.findViewById(id);
      if (rvSubjectSelect == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvItemSubSubmit;
      TextView tvItemSubSubmit = rootView.findViewById(id);
      if (tvItemSubSubmit == null) {
        break missingId;
      }

      // Reached only after all three views were found; the cast fails with ClassCastException if
      // the root view is not a ConstraintLayout.
      return new ActivitySubjectListBinding((ConstraintLayout) rootView, rvSubjectSelect, textView4,
          tvItemSubSubmit);
    }
    // id still holds the last id tried, and getResourceName turns it into the full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
