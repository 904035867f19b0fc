/*
 * Binds the item_msg_list_child layout: a ConstraintLayout root with one ImageView and two
 * TextViews exposed as final fields. inflate creates the views and hands the root to bind. bind
 * checks ivMsgClose, then tvMsgContent, then tvMsgTitle, and builds the binding only when all
 * three resolve.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class ItemMsgListChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMsgClose;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgTitle;

  private ItemMsgListChildBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMsgClose,
      @NonNull TextView tvMsgContent, @NonNull TextView tvMsgTitle) {
    this.rootView = rootView;
    this.ivMsgClose = ivMsgClose;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgListChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. Attaching is done below so the returned
    // view is always the item root.
    View root = inflater.inflate(R.layout.item_msg_list_child, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgListChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.ivMsgClose;
      ImageView ivMsgClose = rootView.findViewById(id);
      if (ivMsgClose == null) {
        break missingId;
      }

      id = R.id.tvMsgContent;
      TextView tvMsgContent = rootView.findViewById(id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tvMsgTitle;
      TextView tvMsgTitle = rootView.findViewById(id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new ItemMsgListChildBinding((ConstraintLayout) rootView, ivMsgClose, tvMsgContent,
          tvMsgTitle);
    }
    // id names the first lookup that came back null. For example, with tvMsgContent missing, the
    // message names R.id.tvMsgContent even if tvMsgTitle is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
