/*
 * Binds the activity_logout layout to ten required views, including a constraint Guideline, and
 * exposes its ConstraintLayout root. inflate builds the tree and hands the root to bind. bind
 * confirms each ID exists before the constructor runs, and throws a NullPointerException naming
 * the first missing one. As a result, no field of a constructed binding is ever null.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class ActivityLogoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which keeps the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final CheckBox cbLogout;

  /**
   * A Guideline only positions other views, but bind still requires it, so removing it from the
   * layout breaks binding.
   */
  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView tvGoPrivacyPolicy;

  @NonNull
  public final TextView tvLogoutNotice;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogout,
      @NonNull CheckBox cbLogout, @NonNull Guideline guideline9, @NonNull ImageView imageView2,
      @NonNull TextView textView28, @NonNull TextView textView33, @NonNull TextView textView35,
      @NonNull TextView textView36, @NonNull TextView tvGoPrivacyPolicy,
      @NonNull TextView tvLogoutNotice) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.cbLogout = cbLogout;
    this.guideline9 = guideline9;
    this.imageView2 = imageView2;
    this.textView28 = textView28;
    this.textView33 = textView33;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.tvGoPrivacyPolicy = tvGoPrivacyPolicy;
    this.tvLogoutNotice = tvLogoutNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the root is what gets bound. A true attachToParent then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
// Checks run in constructor order, and a failure breaks out with id set to the view that was not
// found.
missingId: {
      id = R.id.btnLogout;
      Button btnLogout = rootView.findViewById(R.id.btnLogout);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.cbLogout;
      CheckBox cbLogout = rootView.findViewById(R.id.cbLogout);
      if (cbLogout == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(R.id.guideline9);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = rootView.findViewById(R.id.textView28);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = rootView.findViewById(R.id.textView33);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = rootView.findViewById(R.id.textView35);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = rootView.findViewById(R.id.textView36);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.tv_go_privacyPolicy;
      TextView tvGoPrivacyPolicy = rootView.findViewById(R.id.tv_go_privacyPolicy);
      if (tvGoPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvLogoutNotice;
      TextView tvLogoutNotice = rootView.findViewById(R.id.tvLogoutNotice);
      if (tvLogoutNotice == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root; a different root type throws ClassCastException
      // here.
      return new ActivityLogoutBinding((ConstraintLayout) rootView, btnLogout, cbLogout, guideline9,
          imageView2, textView28, textView33, textView35, textView36, tvGoPrivacyPolicy,
          tvLogoutNotice);
    }
    // Example: if btnLogout and cbLogout are found but guideline9 is not, id is R.id.guideline9.
    // The message then carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
