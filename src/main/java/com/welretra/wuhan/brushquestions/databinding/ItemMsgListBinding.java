/*
 * Binds the item_msg_list layout, whose root is a LinearLayout holding a nested RecyclerView and a
 * date TextView. inflate builds the layout and defers to bind, which checks both children in turn
 * and throws if one is missing, naming it.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class ItemMsgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMsgChild;

  @NonNull
  public final TextView tvMsgDate;

  private ItemMsgListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMsgChild,
      @NonNull TextView tvMsgDate) {
    this.rootView = rootView;
    this.rvMsgChild = rvMsgChild;
    this.tvMsgDate = tvMsgDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the item root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.rvMsgChild;
      RecyclerView rvMsgChild = rootView.findViewById(id);
      if (rvMsgChild == null) {
        break missingId;
      }

      id = R.id.tvMsgDate;
      TextView tvMsgDate = rootView.findViewById(id);
      if (tvMsgDate == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or a ClassCastException
      // is thrown.
      return new ItemMsgListBinding((LinearLayout) rootView, rvMsgChild, tvMsgDate);
    }
    // If rvMsgChild is absent, the block exits on the first check and the message names
    // R.id.rvMsgChild; tvMsgDate is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
