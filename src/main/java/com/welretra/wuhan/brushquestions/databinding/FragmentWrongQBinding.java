/*
 * Exposes the fragment_wrong_q layout, rooted at a ConstraintLayout, as one RecyclerView and four
 * TextViews. Both inflate methods inflate the layout and hand its root to bind. bind looks the
 * five views up by id in a fixed order and throws a NullPointerException naming the first one
 * absent, so a partly filled binding is never returned. All fields are final and set once by the
 * private constructor.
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

public final class FragmentWrongQBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvWrong;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvCurrentSubject;

  @NonNull
  public final TextView tvSwitchSubject;

  @NonNull
  public final TextView tvWrongFilter;

  private FragmentWrongQBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvWrong,
      @NonNull TextView textView3, @NonNull TextView tvCurrentSubject,
      @NonNull TextView tvSwitchSubject, @NonNull TextView tvWrongFilter) {
    this.rootView = rootView;
    this.rvWrong = rvWrong;
    this.textView3 = textView3;
    this.tvCurrentSubject = tvCurrentSubject;
    this.tvSwitchSubject = tvSwitchSubject;
    this.tvWrongFilter = tvWrongFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongQBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately returns the inflated root rather than the
    // parent; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_wrong_q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongQBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // Order is rvWrong, textView3, tvCurrentSubject, tvSwitchSubject, tvWrongFilter; with
    // textView3 and tvWrongFilter both missing, the message names textView3 only.
    missingId: {
      id = R.id.rvWrong;
      RecyclerView rvWrong = rootView.findViewById(id);
      if (rvWrong == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvCurrentSubject;
      TextView tvCurrentSubject = rootView.findViewById(id);
      if (tvCurrentSubject == null) {
        break missingId;
      }

      id = R.id.tvSwitchSubject;
      TextView tvSwitchSubject = rootView.findViewById(id);
      if (tvSwitchSubject == null) {
        break missingId;
      }

      id = R.id.tvWrongFilter;
      TextView tvWrongFilter = rootView.findViewById(id);
      if (tvWrongFilter == null) {
        break missingId;
      }

      // The cast runs only after all five lookups pass; a root other than a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentWrongQBinding((ConstraintLayout) rootView, rvWrong, textView3,
          tvCurrentSubject, tvSwitchSubject, tvWrongFilter);
    }
    // Turns the int saved in id into package:type/entry text, so the message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
