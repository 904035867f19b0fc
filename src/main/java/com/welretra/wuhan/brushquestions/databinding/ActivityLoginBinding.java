/*
 * Binds the activity_login layout, rooted in a NestedScrollView, to fourteen required views,
 * including a MagicIndicator from the magicindicator library. Callers go through inflate or bind.
 * bind looks up every child by ID in a fixed order and builds the object only if all are found.
 * Otherwise it throws a NullPointerException naming the first missing ID, so each public field is
 * non-null once an instance exists.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * getRoot returns this as a NestedScrollView, the type bind casts the incoming root to.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox cbLoginPrivacyPolicy;

  @NonNull
  public final AppCompatEditText etLoginPassword;

  @NonNull
  public final AppCompatEditText etLoginUserName;

  @NonNull
  public final AppCompatImageView ivLoginClear;

  @NonNull
  public final AppCompatImageView ivLoginClearCode;

  /**
   * Typed as a CheckBox despite its prefix, so it carries a checked state instead of only showing
   * an image.
   */
  @NonNull
  public final CheckBox ivLoginPwdMode;

  /**
   * A third-party view, so the layout must declare this class under this ID or the assignment from
   * findViewById throws ClassCastException.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvAutoMsg;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvGoPrivacyPolicy;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginForgot;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Private: instances come only from bind, which guarantees every argument is non-null.
   */
  private ActivityLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox cbLoginPrivacyPolicy, @NonNull AppCompatEditText etLoginPassword,
      @NonNull AppCompatEditText etLoginUserName, @NonNull AppCompatImageView ivLoginClear,
      @NonNull AppCompatImageView ivLoginClearCode, @NonNull CheckBox ivLoginPwdMode,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvAutoMsg,
      @NonNull TextView tvGetCode, @NonNull TextView tvGoPrivacyPolicy, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginForgot, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.cbLoginPrivacyPolicy = cbLoginPrivacyPolicy;
    this.etLoginPassword = etLoginPassword;
    this.etLoginUserName = etLoginUserName;
    this.ivLoginClear = ivLoginClear;
    this.ivLoginClearCode = ivLoginClearCode;
    this.ivLoginPwdMode = ivLoginPwdMode;
    this.magicIndicator = magicIndicator;
    this.tvAutoMsg = tvAutoMsg;
    this.tvGetCode = tvGetCode;
    this.tvGoPrivacyPolicy = tvGoPrivacyPolicy;
    this.tvLogin = tvLogin;
    this.tvLoginForgot = tvLoginForgot;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the return value is always the layout root. The parent, if
    // any, only supplies layout params, and attaching is done below only when requested.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
// Fourteen lookups run in constructor order. The first null one breaks out of the block with id
// naming that view, and the rest are skipped.
missingId: {
      id = R.id.cb_login_privacyPolicy;
      CheckBox cbLoginPrivacyPolicy = rootView.findViewById(R.id.cb_login_privacyPolicy);
      if (cbLoginPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      AppCompatEditText etLoginPassword = rootView.findViewById(R.id.et_login_password);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_login_userName;
      AppCompatEditText etLoginUserName = rootView.findViewById(R.id.et_login_userName);
      if (etLoginUserName == null) {
        break missingId;
      }

      id = R.id.iv_login_clear;
      AppCompatImageView ivLoginClear = rootView.findViewById(R.id.iv_login_clear);
      if (ivLoginClear == null) {
        break missingId;
      }

      id = R.id.iv_login_clear_code;
      AppCompatImageView ivLoginClearCode = rootView.findViewById(R.id.iv_login_clear_code);
      if (ivLoginClearCode == null) {
        break missingId;
      }

      id = R.id.iv_login_pwd_mode;
      CheckBox ivLoginPwdMode = rootView.findViewById(R.id.iv_login_pwd_mode);
      if (ivLoginPwdMode == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magicIndicator);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvAutoMsg;
      TextView tvAutoMsg = rootView.findViewById(R.id.tvAutoMsg);
      if (tvAutoMsg == null) {
        break missingId;
      }

      // The same ID name is also bound in the forgot-password layout. Lookups are scoped to this
      // root, so only this layout's view is found.
      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(R.id.tv_get_code);
      if (tvGetCode == null) {
        break missingId;
      }

      // Also bound by the logout layout binding, but each search only sees its own tree.
      id = R.id.tv_go_privacyPolicy;
      TextView tvGoPrivacyPolicy = rootView.findViewById(R.id.tv_go_privacyPolicy);
      if (tvGoPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_forgot;
      TextView tvLoginForgot = rootView.findViewById(R.id.tv_login_forgot);
      if (tvLoginForgot == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = rootView.findViewById(R.id.tvPrivacyPolicy);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = rootView.findViewById(R.id.tvUserAgreement);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other type fails this cast even when all children
      // were found.
      return new ActivityLoginBinding((NestedScrollView) rootView, cbLoginPrivacyPolicy,
          etLoginPassword, etLoginUserName, ivLoginClear, ivLoginClearCode, ivLoginPwdMode,
          magicIndicator, tvAutoMsg, tvGetCode, tvGoPrivacyPolicy, tvLogin, tvLoginForgot,
          tvPrivacyPolicy, tvUserAgreement);
    }
    // Example: a tree with every view but tvUserAgreement passes thirteen checks. id is left at
    // R.id.tvUserAgreement, and that full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
