/*
 * Binds dialog_privacypolicy and exposes a checkbox, two image views, two LinearLayouts and eight
 * TextViews as final fields of a binding whose root is a LinearLayout. inflate delegates to bind,
 * which looks up the children in a fixed order and throws, naming the missing id, at the first one
 * not found. One field, llBgRoot, is not a child: bind assigns it the root view itself, so
 * llBgRoot and getRoot() return the same object.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class DialogPrivacypolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivAaa;

  @NonNull
  public final ImageView ivLogo;

  /**
   * This is the same object as rootView, typed as LinearLayout. If the layout's root element
   * changes type, the cast in bind fails for both fields.
   */
  @NonNull
  public final LinearLayout llBgRoot;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvEjectPremiss;

  @NonNull
  public final TextView tvOtsf;

  @NonNull
  public final TextView tvSaveStr;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWelcome;

  private DialogPrivacypolicyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView ivAaa, @NonNull ImageView ivLogo, @NonNull LinearLayout llBgRoot,
      @NonNull LinearLayout llContainer, @NonNull TextView tvAgree, @NonNull TextView tvCheck,
      @NonNull TextView tvDisagree, @NonNull TextView tvEjectPremiss, @NonNull TextView tvOtsf,
      @NonNull TextView tvSaveStr, @NonNull TextView tvTitle, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivAaa = ivAaa;
    this.ivLogo = ivLogo;
    this.llBgRoot = llBgRoot;
    this.llContainer = llContainer;
    this.tvAgree = tvAgree;
    this.tvCheck = tvCheck;
    this.tvDisagree = tvDisagree;
    this.tvEjectPremiss = tvEjectPremiss;
    this.tvOtsf = tvOtsf;
    this.tvSaveStr = tvSaveStr;
    this.tvTitle = tvTitle;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams. Attaching happens below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_privacypolicy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacypolicyBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // There are thirteen view fields but only twelve lookups: checkbox, iv_aaa, iv_logo,
      // ll_container and the eight text views. The order of these lookups decides which id an
      // error reports when several views are missing.
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_aaa;
      ImageView ivAaa = rootView.findViewById(id);
      if (ivAaa == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // No lookup is needed, because the root itself fills this field. The cast runs before the
      // remaining checks, so a non-LinearLayout root throws ClassCastException here even if later
      // views are missing. id is left unchanged, since no lookup can fail at this step.
      LinearLayout llBgRoot = (LinearLayout) rootView;

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = rootView.findViewById(id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_eject_premiss;
      TextView tvEjectPremiss = rootView.findViewById(id);
      if (tvEjectPremiss == null) {
        break missingId;
      }

      id = R.id.tv_otsf;
      TextView tvOtsf = rootView.findViewById(id);
      if (tvOtsf == null) {
        break missingId;
      }

      id = R.id.tv_save_str;
      TextView tvSaveStr = rootView.findViewById(id);
      if (tvSaveStr == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup. When it fails, id holds tv_welcome's id, and every view before it
      // was found.
      id = R.id.tv_welcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      // rootView is cast again here to fill the root field. It is the same object already passed
      // as llBgRoot.
      return new DialogPrivacypolicyBinding((LinearLayout) rootView, checkbox, ivAaa, ivLogo,
          llBgRoot, llContainer, tvAgree, tvCheck, tvDisagree, tvEjectPremiss, tvOtsf, tvSaveStr,
          tvTitle, tvWelcome);
    }
    // The message is built from the resource name rather than the raw number, so a log shows which
    // id in dialog_privacypolicy was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
