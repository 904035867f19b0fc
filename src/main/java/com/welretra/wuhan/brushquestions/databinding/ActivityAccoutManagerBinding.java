/*
 * Holds the four LinearLayout children of the activity_accout_manager layout together with its
 * root LinearLayout. inflate creates the view tree and hands its root to bind. bind looks each
 * child up by id and fails with a NullPointerException naming the first absent one; otherwise it
 * builds the object through the private constructor.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class ActivityAccoutManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSetPwd;

  @NonNull
  public final LinearLayout llUpdatePwd;

  /**
   * All five arguments share one type, so a swapped order would still compile but bind the wrong
   * view to a field.
   */
  private ActivityAccoutManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llPhone, @NonNull LinearLayout llSetPwd,
      @NonNull LinearLayout llUpdatePwd) {
    this.rootView = rootView;
    this.llLogout = llLogout;
    this.llPhone = llPhone;
    this.llSetPwd = llSetPwd;
    this.llUpdatePwd = llUpdatePwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccoutManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccoutManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent here only supplies layout parameters;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_accout_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccoutManagerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Checks run in field order, so if llPhone and llUpdatePwd were both absent the message would
    // name llPhone.
    missingId: {
      id = R.id.llLogout;
      LinearLayout llLogout = rootView.findViewById(id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llSetPwd;
      LinearLayout llSetPwd = rootView.findViewById(id);
      if (llSetPwd == null) {
        break missingId;
      }

      id = R.id.llUpdatePwd;
      LinearLayout llUpdatePwd = rootView.findViewById(id);
      if (llUpdatePwd == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ActivityAccoutManagerBinding((LinearLayout) rootView, llLogout, llPhone, llSetPwd,
          llUpdatePwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
