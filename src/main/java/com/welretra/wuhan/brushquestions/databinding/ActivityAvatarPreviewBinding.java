/*
 * Binds the avatar-preview layout's views to typed fields. The inflate methods create the tree and
 * pass it to bind, which looks up seven ids under the root in a fixed order. bind returns a
 * binding only if every id exists; otherwise it throws with the resource name of the first absent
 * id. The two Guideline fields are ConstraintLayout positioning anchors and are bound and checked
 * like any other view.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

/**
 * Reachable only through bind, so every instance holds all seven views plus the root.
 */
public final class ActivityAvatarPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  /**
   * Guidelines draw nothing; they only give constraints in the layout a line to attach to.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvOnce;

  @NonNull
  public final TextView tvUpdateAvatar;

  /**
   * Stores the references unchanged and does no validation; bind has already checked each one for
   * null.
   */
  private ActivityAvatarPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull ImageView ivBack, @NonNull ImageView ivImage, @NonNull TextView tvOnce,
      @NonNull TextView tvUpdateAvatar) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.tvOnce = tvOnce;
    this.tvUpdateAvatar = tvUpdateAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself. Attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_avatar_preview, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups follow the field order. For example, if tvOnce were absent, the first five checks
    // would pass, the message would name tvOnce, and tvUpdateAvatar would never be searched.
    missingId: {
      id = R.id.flTitle;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvOnce;
      TextView tvOnce = rootView.findViewById(id);
      if (tvOnce == null) {
        break missingId;
      }

      id = R.id.tvUpdateAvatar;
      TextView tvUpdateAvatar = rootView.findViewById(id);
      if (tvUpdateAvatar == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityAvatarPreviewBinding((ConstraintLayout) rootView, flTitle, guideline6,
          guideline7, ivBack, ivImage, tvOnce, tvUpdateAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
