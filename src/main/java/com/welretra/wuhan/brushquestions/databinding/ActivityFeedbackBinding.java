/*
 * Holds typed references to the views of the activity_feedback layout, so callers read fields
 * instead of looking views up again. Both inflate methods build the view tree and pass its root to
 * bind. bind finds each required child by ID and only then calls the private constructor, so every
 * instance has all nine view fields set. If a view is missing, binding stops with a
 * NullPointerException that names that ID. If the root is not a ConstraintLayout, the cast fails
 * with a ClassCastException.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * ConstraintLayout type rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public and final, so callers use the views directly and no field can be reassigned after bind
   * builds the object.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final EditText editTextTextPersonName2;

  @NonNull
  public final FrameLayout flPhoto;

  @NonNull
  public final RadioButton radioButtonApp;

  @NonNull
  public final RadioButton radioButtonJc;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final RecyclerView rvFeedBack;

  @NonNull
  public final TextView textView16;

  /**
   * Private, so bind is the only way to get an instance, and bind runs every null check before
   * this is reached.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout constraintLayout10, @NonNull EditText editTextTextPersonName2,
      @NonNull FrameLayout flPhoto, @NonNull RadioButton radioButtonApp,
      @NonNull RadioButton radioButtonJc, @NonNull RadioGroup radioGroup2,
      @NonNull RecyclerView rvFeedBack, @NonNull TextView textView16) {
    this.rootView = rootView;
    this.button = button;
    this.constraintLayout10 = constraintLayout10;
    this.editTextTextPersonName2 = editTextTextPersonName2;
    this.flPhoto = flPhoto;
    this.radioButtonApp = radioButtonApp;
    this.radioButtonJc = radioButtonJc;
    this.radioGroup2 = radioGroup2;
    this.rvFeedBack = rvFeedBack;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so this returns the layout root itself and not the
    // parent. A given parent only supplies layout params. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
// A failed lookup breaks out of this labeled block to the error code below, with id still holding
// the ID that failed. When every lookup succeeds, the return inside the block runs and the code
// after it is never reached.
missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = rootView.findViewById(R.id.constraintLayout10);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.editTextTextPersonName2;
      EditText editTextTextPersonName2 = rootView.findViewById(R.id.editTextTextPersonName2);
      if (editTextTextPersonName2 == null) {
        break missingId;
      }

      id = R.id.flPhoto;
      FrameLayout flPhoto = rootView.findViewById(R.id.flPhoto);
      if (flPhoto == null) {
        break missingId;
      }

      id = R.id.radioButtonApp;
      RadioButton radioButtonApp = rootView.findViewById(R.id.radioButtonApp);
      if (radioButtonApp == null) {
        break missingId;
      }

      id = R.id.radioButtonJc;
      RadioButton radioButtonJc = rootView.findViewById(R.id.radioButtonJc);
      if (radioButtonJc == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup radioGroup2 = rootView.findViewById(R.id.radioGroup2);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.rvFeedBack;
      RecyclerView rvFeedBack = rootView.findViewById(R.id.rvFeedBack);
      if (rvFeedBack == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(R.id.textView16);
      if (textView16 == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((ConstraintLayout) rootView, button, constraintLayout10,
          editTextTextPersonName2, flPhoto, radioButtonApp, radioButtonJc, radioGroup2, rvFeedBack,
          textView16);
    }
    // Example: if button is found but constraintLayout10 is not, id holds R.id.constraintLayout10.
    // getResourceName then turns it into its full package:id/constraintLayout10 name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
