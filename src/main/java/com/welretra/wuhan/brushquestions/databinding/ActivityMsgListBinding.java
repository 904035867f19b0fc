/*
 * Binds the message list layout, which has a SmartRefreshLayout, a RelativeLayout, a RecyclerView
 * and a TextView under a ConstraintLayout root. inflate produces the view tree and bind resolves
 * the four children by id in a fixed order. Only a fully resolved set reaches the private
 * constructor.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welretra.wuhan.brushquestions.R;

public final class ActivityMsgListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout listSmartRefresh;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final TextView tvMsgDel;

  private ActivityMsgListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout listSmartRefresh, @NonNull RelativeLayout relativeLayout2,
      @NonNull RecyclerView rvMsg, @NonNull TextView tvMsgDel) {
    this.rootView = rootView;
    this.listSmartRefresh = listSmartRefresh;
    this.relativeLayout2 = relativeLayout2;
    this.rvMsg = rvMsg;
    this.tvMsgDel = tvMsgDel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout
    // attributes stay unapplied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order: listSmartRefresh, relativeLayout2, rvMsg, then tvMsgDel.
    // The first null breaks out with id still holding that view's id, so only one missing view is
    // reported even when several are absent.
    missingId: {
      id = R.id.listSmartRefresh;
      SmartRefreshLayout listSmartRefresh = rootView.findViewById(id);
      if (listSmartRefresh == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.rvMsg;
      RecyclerView rvMsg = rootView.findViewById(id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.tvMsgDel;
      TextView tvMsgDel = rootView.findViewById(id);
      if (tvMsgDel == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException, after all four children were found.
      return new ActivityMsgListBinding((ConstraintLayout) rootView, listSmartRefresh,
          relativeLayout2, rvMsg, tvMsgDel);
    }
    // getResourceName turns the numeric id into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
