/*
 * Binds the item_off_line layout, a ConstraintLayout with two ImageViews, a LinearLayout and two
 * TextViews exposed as final fields. inflate creates the view tree and passes its root to bind.
 * bind resolves the five views in field order and throws on the first one missing, so a returned
 * binding has every field non-null.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class ItemOffLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownLoadStatus;

  @NonNull
  public final ImageView ivFileDel;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final TextView tvFileDownLoadSummary;

  @NonNull
  public final TextView tvFileTitle;

  private ItemOffLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDownLoadStatus, @NonNull ImageView ivFileDel,
      @NonNull LinearLayout llImage, @NonNull TextView tvFileDownLoadSummary,
      @NonNull TextView tvFileTitle) {
    this.rootView = rootView;
    this.ivDownLoadStatus = ivDownLoadStatus;
    this.ivFileDel = ivFileDel;
    this.llImage = llImage;
    this.tvFileDownLoadSummary = tvFileDownLoadSummary;
    this.tvFileTitle = tvFileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOffLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item with no parent, leaving placement and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOffLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Not attaching here makes the returned view the
    // item root, which bind requires.
    View root = inflater.inflate(R.layout.item_off_line, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOffLineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      // Checking stops at the first miss, so later views are not looked up once one fails.
      id = R.id.ivDownLoadStatus;
      ImageView ivDownLoadStatus = rootView.findViewById(id);
      if (ivDownLoadStatus == null) {
        break missingId;
      }

      id = R.id.ivFileDel;
      ImageView ivFileDel = rootView.findViewById(id);
      if (ivFileDel == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.tvFileDownLoadSummary;
      TextView tvFileDownLoadSummary = rootView.findViewById(id);
      if (tvFileDownLoadSummary == null) {
        break missingId;
      }

      id = R.id.tvFileTitle;
      TextView tvFileTitle = rootView.findViewById(id);
      if (tvFileTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemOffLineBinding((ConstraintLayout) rootView, ivDownLoadStatus, ivFileDel,
          llImage, tvFileDownLoadSummary, tvFileTitle);
    }
    // id is the failed lookup. For example, with only tvFileTitle absent, the four earlier checks
    // pass and the message names R.id.tvFileTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
