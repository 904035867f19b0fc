/*
 * Inflates or binds the upgrade dialog layout and exposes its ConstraintLayout root and eight
 * child views as final fields, so callers look each view up only once. Both inflate overloads end
 * in bind. bind walks the required ids in a fixed order with findViewById, then either builds the
 * binding through the private constructor or throws, naming the first id it could not find.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class DialogUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView tvApkSize;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvUpgradeContent;

  /**
   * Private, so bind is the only way to get an instance, and every argument reaching here has
   * already passed its null check.
   */
  private DialogUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline10,
      @NonNull LinearLayout linearLayout8, @NonNull ProgressBar progressBar3,
      @NonNull TextView textView34, @NonNull TextView tvApkSize, @NonNull TextView tvPercentage,
      @NonNull TextView tvUpgrade, @NonNull TextView tvUpgradeContent) {
    this.rootView = rootView;
    this.guideline10 = guideline10;
    this.linearLayout8 = linearLayout8;
    this.progressBar3 = progressBar3;
    this.textView34 = textView34;
    this.tvApkSize = tvApkSize;
    this.tvPercentage = tvPercentage;
    this.tvUpgrade = tvUpgrade;
    this.tvUpgradeContent = tvUpgradeContent;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so it returns the layout root itself; with true it would
    // return the parent, and bind would search the wrong tree. A non-null parent still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    // Attaching is done here by hand, so passing true with a null parent fails with
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break skips the return and falls through to the error path, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.guideline10;
      Guideline guideline10 = rootView.findViewById(id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = rootView.findViewById(id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = rootView.findViewById(id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.tvApkSize;
      TextView tvApkSize = rootView.findViewById(id);
      if (tvApkSize == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = rootView.findViewById(id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      TextView tvUpgrade = rootView.findViewById(id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tvUpgradeContent;
      TextView tvUpgradeContent = rootView.findViewById(id);
      if (tvUpgradeContent == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other type throws
      // ClassCastException, and only after every lookup has succeeded.
      return new DialogUpgradeBinding((ConstraintLayout) rootView, guideline10, linearLayout8,
          progressBar3, textView34, tvApkSize, tvPercentage, tvUpgrade, tvUpgradeContent);
    }
    // Example: if only tvPercentage is absent, the checks for guideline10 through tvApkSize pass
    // and id equals R.id.tvPercentage. The message then ends with that id's full name in
    // package:id/tvPercentage form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
