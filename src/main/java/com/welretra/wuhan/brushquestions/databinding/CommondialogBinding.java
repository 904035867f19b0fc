/*
 * Binds the commondialog layout: a ConstraintLayout root whose cancel, content, submit and title
 * text views are exposed as final fields. The layout can be inflated and bound in one step through
 * inflate, or an existing view hierarchy can be passed to bind. bind resolves the four views in
 * the listed order and refuses to build a binding if any one is absent. The fields are set once in
 * the private constructor, so a binding always refers to the views of the single hierarchy it was
 * bound to.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class CommondialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCommonDialogCancel;

  @NonNull
  public final TextView tvCommonDialogContent;

  @NonNull
  public final TextView tvCommonDialogSubmit;

  @NonNull
  public final TextView tvCommonDialogTitle;

  private CommondialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCommonDialogCancel, @NonNull TextView tvCommonDialogContent,
      @NonNull TextView tvCommonDialogSubmit, @NonNull TextView tvCommonDialogTitle) {
    this.rootView = rootView;
    this.tvCommonDialogCancel = tvCommonDialogCancel;
    this.tvCommonDialogContent = tvCommonDialogContent;
    this.tvCommonDialogSubmit = tvCommonDialogSubmit;
    this.tvCommonDialogTitle = tvCommonDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommondialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a parent type and stays detached. The
    // caller must add it to a window or view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommondialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commondialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommondialogBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The lookup order decides which id an error names. If both content and title are missing,
    // only content is reported, because the block exits at the first null.
    missingId: {
      id = R.id.tvCommonDialogCancel;
      TextView tvCommonDialogCancel = rootView.findViewById(id);
      if (tvCommonDialogCancel == null) {
        break missingId;
      }

      id = R.id.tvCommonDialogContent;
      TextView tvCommonDialogContent = rootView.findViewById(id);
      if (tvCommonDialogContent == null) {
        break missingId;
      }

      id = R.id.tvCommonDialogSubmit;
      TextView tvCommonDialogSubmit = rootView.findViewById(id);
      if (tvCommonDialogSubmit == null) {
        break missingId;
      }

      id = R.id.tvCommonDialogTitle;
      TextView tvCommonDialogTitle = rootView.findViewById(id);
      if (tvCommonDialogTitle == null) {
        break missingId;
      }

      return new CommondialogBinding((ConstraintLayout) rootView, tvCommonDialogCancel,
          tvCommonDialogContent, tvCommonDialogSubmit, tvCommonDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
