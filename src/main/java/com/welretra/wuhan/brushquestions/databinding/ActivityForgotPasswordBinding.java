/*
 * Binds the activity_forgot_password layout into one object with a typed field for each of its
 * twelve required views. Inflating and binding follow one path. inflate builds the tree, and bind
 * checks every child ID in a fixed order before the constructor runs. The first ID not found ends
 * binding with a NullPointerException naming it, so a returned binding never holds a null view.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout. bind casts the root it is given, so it must be that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbForgotShow;

  @NonNull
  public final AppCompatEditText etForgotCode;

  @NonNull
  public final AppCompatEditText etForgotPwd;

  @NonNull
  public final AppCompatEditText etForgotUserName;

  @NonNull
  public final AppCompatImageView ivForgotClear;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvModifySubmit;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPwd;

  /**
   * Typed as a plain View, so any view class with this ID passes the lookup.
   */
  @NonNull
  public final View vLinePwd;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbForgotShow, @NonNull AppCompatEditText etForgotCode,
      @NonNull AppCompatEditText etForgotPwd, @NonNull AppCompatEditText etForgotUserName,
      @NonNull AppCompatImageView ivForgotClear, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llPwd, @NonNull TextView tvGetCode, @NonNull TextView tvModifySubmit,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvPwd, @NonNull View vLinePwd) {
    this.rootView = rootView;
    this.cbForgotShow = cbForgotShow;
    this.etForgotCode = etForgotCode;
    this.etForgotPwd = etForgotPwd;
    this.etForgotUserName = etForgotUserName;
    this.ivForgotClear = ivForgotClear;
    this.linearLayout = linearLayout;
    this.llPwd = llPwd;
    this.tvGetCode = tvGetCode;
    this.tvModifySubmit = tvModifySubmit;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPwd = tvPwd;
    this.vLinePwd = vLinePwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root. The parent only
    // shapes its layout params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
// Lookups run in the same order as the constructor arguments. Binding stops at the first view that
// is absent, so later IDs are never checked once one fails.
missingId: {
      id = R.id.cbForgotShow;
      CheckBox cbForgotShow = rootView.findViewById(R.id.cbForgotShow);
      if (cbForgotShow == null) {
        break missingId;
      }

      id = R.id.et_forgot_code;
      AppCompatEditText etForgotCode = rootView.findViewById(R.id.et_forgot_code);
      if (etForgotCode == null) {
        break missingId;
      }

      id = R.id.et_forgot_pwd;
      AppCompatEditText etForgotPwd = rootView.findViewById(R.id.et_forgot_pwd);
      if (etForgotPwd == null) {
        break missingId;
      }

      id = R.id.et_forgot_userName;
      AppCompatEditText etForgotUserName = rootView.findViewById(R.id.et_forgot_userName);
      if (etForgotUserName == null) {
        break missingId;
      }

      id = R.id.ivForgotClear;
      AppCompatImageView ivForgotClear = rootView.findViewById(R.id.ivForgotClear);
      if (ivForgotClear == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llPwd;
      LinearLayout llPwd = rootView.findViewById(R.id.llPwd);
      if (llPwd == null) {
        break missingId;
      }

      // This ID is also looked up by the login layout binding. Each binding only searches inside
      // its own root, so the shared name causes no clash.
      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(R.id.tv_get_code);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_modify_submit;
      TextView tvModifySubmit = rootView.findViewById(R.id.tv_modify_submit);
      if (tvModifySubmit == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = rootView.findViewById(R.id.tvPhoneNumber);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPwd;
      TextView tvPwd = rootView.findViewById(R.id.tvPwd);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.vLinePwd;
      View vLinePwd = rootView.findViewById(R.id.vLinePwd);
      if (vLinePwd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, cbForgotShow,
          etForgotCode, etForgotPwd, etForgotUserName, ivForgotClear, linearLayout, llPwd,
          tvGetCode, tvModifySubmit, tvPhoneNumber, tvPwd, vLinePwd);
    }
    // Example: if the tree lacks et_forgot_pwd, id was last set to R.id.et_forgot_pwd. The
    // exception message then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
