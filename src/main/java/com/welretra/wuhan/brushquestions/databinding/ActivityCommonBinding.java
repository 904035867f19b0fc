/*
 * Binds the views of the activity_common layout to typed fields. The inflate methods build the
 * tree and pass it to bind, which checks six ids under the root in a fixed order. bind returns a
 * binding only when all six are found; otherwise it throws naming the first absent id. It mixes a
 * framework Switch with the AppCompat seek bar, so each field's declared type must match the
 * widget in the layout.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

/**
 * Created only by bind through the private constructor, so each instance has every required view.
 */
public final class ActivityCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final Guideline guideline8;

  /**
   * Declared as AppCompatSeekBar, so the layout's seekbar id must resolve to that widget or a
   * subclass.
   */
  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final TextView textView11;

  /**
   * Keeps the references exactly as bind found them and adds no checks of its own.
   */
  private ActivityCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ConstraintLayout constraintLayout9,
      @NonNull Guideline guideline8, @NonNull AppCompatSeekBar seekbar, @NonNull Switch switch1,
      @NonNull TextView textView11) {
    this.rootView = rootView;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.guideline8 = guideline8;
    this.seekbar = seekbar;
    this.switch1 = switch1;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_common, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups stop at the first miss. For example, if switch1 were absent, the message would name
    // switch1 and textView11 would not be searched.
    missingId: {
      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = rootView.findViewById(id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = rootView.findViewById(id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = rootView.findViewById(id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      // The cast runs only once all six views are found, so a wrong root type shows up as
      // ClassCastException instead of the missing-view message.
      return new ActivityCommonBinding((ConstraintLayout) rootView, constraintLayout8,
          constraintLayout9, guideline8, seekbar, switch1, textView11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
