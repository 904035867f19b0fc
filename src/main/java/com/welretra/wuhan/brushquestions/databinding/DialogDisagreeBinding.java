/*
 * Binds dialog_disagree, a LinearLayout holding six TextViews that are exposed as final fields:
 * btnCancel, btnClick, tvContent, tvDialogTitle, tvSpliterHorizontal and tvSummary. inflate
 * delegates to bind. bind maps each underscore-style layout id to its camelCase field and searches
 * them in declaration order. If any one is absent, bind throws naming that id and creates no
 * binding, so holders of a binding can use every field without null checks.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class DialogDisagreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnClick;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvSpliterHorizontal;

  @NonNull
  public final TextView tvSummary;

  /**
   * The constructor is private, so bind is the only path to an instance. This means all seven
   * arguments come from one hierarchy whose children were checked.
   */
  private DialogDisagreeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnClick, @NonNull TextView tvContent, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvSpliterHorizontal, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClick = btnClick;
    this.tvContent = tvContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvSpliterHorizontal = tvSpliterHorizontal;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisagreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisagreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_disagree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisagreeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The id constants keep the layout's underscore names, such as btn_cancel, while the fields
      // use camelCase, such as btnCancel. An error message shows the underscore form, because it
      // comes from the resources.
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_click;
      TextView btnClick = rootView.findViewById(id);
      if (btnClick == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_spliter_horizontal;
      TextView tvSpliterHorizontal = rootView.findViewById(id);
      if (tvSpliterHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      // The cast holds only if the layout's root element is a LinearLayout. Otherwise
      // ClassCastException is thrown after all six lookups succeeded.
      return new DialogDisagreeBinding((LinearLayout) rootView, btnCancel, btnClick, tvContent,
          tvDialogTitle, tvSpliterHorizontal, tvSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
