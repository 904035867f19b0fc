/*
 * Holds typed references to the views of the activity_reset_pwd layout: check boxes, edit fields,
 * image views, rows and labels. The inflate methods build the tree and pass it to bind; a caller
 * that already has the tree can call bind directly. bind finds all fifteen views by id before it
 * creates an instance, and it throws instead of returning when any of them is absent. After that
 * the object only hands out the stored references, and getRoot returns the top ConstraintLayout.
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

public final class ActivityResetPwdBinding implements ViewBinding {
  /**
   * The tree's top view; its type is fixed by the cast in bind, so a layout whose root is not a
   * ConstraintLayout cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbForgotShow;

  @NonNull
  public final CheckBox cbForgotShowConfirmPassword;

  @NonNull
  public final AppCompatEditText etConfirmPassword;

  @NonNull
  public final AppCompatEditText etForgotPwd;

  @NonNull
  public final AppCompatEditText etForgotUserName;

  @NonNull
  public final AppCompatImageView ivForgotClear;

  @NonNull
  public final AppCompatImageView ivForgotClearConfirmPassword;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llConfirmPassword;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final TextView tvConfirmPassword;

  @NonNull
  public final TextView tvModifySubmit;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPwd;

  /**
   * Typed as plain View, so whatever class the layout uses for this id is accepted without a class
   * mismatch.
   */
  @NonNull
  public final View vLinePwd;

  /**
   * Private; only bind calls it, after each argument has been checked for null, so the constructor
   * just stores them.
   */
  private ActivityResetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbForgotShow, @NonNull CheckBox cbForgotShowConfirmPassword,
      @NonNull AppCompatEditText etConfirmPassword, @NonNull AppCompatEditText etForgotPwd,
      @NonNull AppCompatEditText etForgotUserName, @NonNull AppCompatImageView ivForgotClear,
      @NonNull AppCompatImageView ivForgotClearConfirmPassword, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llConfirmPassword, @NonNull LinearLayout llPwd,
      @NonNull TextView tvConfirmPassword, @NonNull TextView tvModifySubmit,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvPwd, @NonNull View vLinePwd) {
    this.rootView = rootView;
    this.cbForgotShow = cbForgotShow;
    this.cbForgotShowConfirmPassword = cbForgotShowConfirmPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etForgotPwd = etForgotPwd;
    this.etForgotUserName = etForgotUserName;
    this.ivForgotClear = ivForgotClear;
    this.ivForgotClearConfirmPassword = ivForgotClearConfirmPassword;
    this.linearLayout = linearLayout;
    this.llConfirmPassword = llConfirmPassword;
    this.llPwd = llPwd;
    this.tvConfirmPassword = tvConfirmPassword;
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
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes produce no LayoutParams until
    // the view is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself; if it
    // attached, it would return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it, and
    // the view stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result is cast to its variable's type, so a view of the wrong class under one of
   * these ids fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // The label lets each failed lookup jump past the return to the error code, while id still
    // holds the last id tried.
    missingId: {
      id = R.id.cbForgotShow;
      CheckBox cbForgotShow = rootView.findViewById(id);
      if (cbForgotShow == null) {
        break missingId;
      }

      id = R.id.cbForgotShowConfirmPassword;
      CheckBox cbForgotShowConfirmPassword = rootView.findViewById(id);
      if (cbForgotShowConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      AppCompatEditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      // Several ids here use underscores (et_forgot_pwd, et_forgot_userName, tv_modify_submit)
      // while their fields do not; when renaming, change the id in the layout.
      id = R.id.et_forgot_pwd;
      AppCompatEditText etForgotPwd = rootView.findViewById(id);
      if (etForgotPwd == null) {
        break missingId;
      }

      id = R.id.et_forgot_userName;
      AppCompatEditText etForgotUserName = rootView.findViewById(id);
      if (etForgotUserName == null) {
        break missingId;
      }

      id = R.id.ivForgotClear;
      AppCompatImageView ivForgotClear = rootView.findViewById(id);
      if (ivForgotClear == null) {
        break missingId;
      }

      id = R.id.ivForgotClearConfirmPassword;
      AppCompatImageView ivForgotClearConfirmPassword = rootView.findViewById(id);
      if (ivForgotClearConfirmPassword == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llConfirmPassword;
      LinearLayout llConfirmPassword = rootView.findViewById(id);
      if (llConfirmPassword == null) {
        break missingId;
      }

      id = R.id.llPwd;
      LinearLayout llPwd = rootView.findViewById(id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.tvConfirmPassword;
      TextView tvConfirmPassword = rootView.findViewById(id);
      if (tvConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tv_modify_submit;
      TextView tvModifySubmit = rootView.findViewById(id);
      if (tvModifySubmit == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPwd;
      TextView tvPwd = rootView.findViewById(id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.vLinePwd;
      View vLinePwd = rootView.findViewById(id);
      if (vLinePwd == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups returned a view; the cast of rootView throws
      // ClassCastException if the top view is not a ConstraintLayout.
      return new ActivityResetPwdBinding((ConstraintLayout) rootView, cbForgotShow,
          cbForgotShowConfirmPassword, etConfirmPassword, etForgotPwd, etForgotUserName,
          ivForgotClear, ivForgotClearConfirmPassword, linearLayout, llConfirmPassword, llPwd,
          tvConfirmPassword, tvModifySubmit, tvPhoneNumber, tvPwd, vLinePwd);
    }
    // For example, if ivForgotClear is absent, every check before it passed, id is
    // R.id.ivForgotClear, and the message ends with ":id/ivForgotClear".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
