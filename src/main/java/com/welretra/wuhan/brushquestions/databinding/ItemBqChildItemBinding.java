/*
 * Gives typed access to the nine child views of the item_bq_child_item layout, which has a
 * ConstraintLayout at its root. inflate always inflates detached, optionally adds the result to
 * the parent, and then calls bind; bind can also be called alone on an existing view. bind
 * resolves ids in a fixed order and either returns a fully filled object or throws, naming the
 * first id it could not resolve. Compared with the item2 layout this one also requires vLine1.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class ItemBqChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBqChildRight;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat4;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvRows;

  @NonNull
  public final TextView tvSubject;

  /**
   * Required like the others: a layout without vLine1 makes bind throw even when every other view
   * is present.
   */
  @NonNull
  public final View vLine1;

  /**
   * Private constructor; bind is its only caller, so all fields are non-null once an object
   * exists.
   */
  private ItemBqChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBqChildRight, @NonNull ImageView ivDot,
      @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull LinearLayoutCompat linearLayoutCompat4, @NonNull ProgressBar progressBar2,
      @NonNull RecyclerView rvItem, @NonNull TextView tvRows, @NonNull TextView tvSubject,
      @NonNull View vLine1) {
    this.rootView = rootView;
    this.ivBqChildRight = ivBqChildRight;
    this.ivDot = ivDot;
    this.linearLayoutCompat = linearLayoutCompat;
    this.linearLayoutCompat4 = linearLayoutCompat4;
    this.progressBar2 = progressBar2;
    this.rvItem = rvItem;
    this.tvRows = tvRows;
    this.tvSubject = tvSubject;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBqChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the caller adds getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBqChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false still lets the inflater build layout params suited to
    // that parent.
    View root = inflater.inflate(R.layout.item_bq_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBqChildItemBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path below can read the last id tried.
    int id;
    missingId: {
      id = R.id.ivBqChildRight;
      ImageView ivBqChildRight = rootView.findViewById(id);
      if (ivBqChildRight == null) {
        break missingId;
      }

      id = R.id.ivDot;
      ImageView ivDot = rootView.findViewById(id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = rootView.findViewById(id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat4;
      LinearLayoutCompat linearLayoutCompat4 = rootView.findViewById(id);
      if (linearLayoutCompat4 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = rootView.findViewById(id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvRows;
      TextView tvRows = rootView.findViewById(id);
      if (tvRows == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      // Last lookup, reached only when the eight earlier views were all found.
      id = R.id.vLine1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ConstraintLayout.
      return new ItemBqChildItemBinding((ConstraintLayout) rootView, ivBqChildRight, ivDot,
          linearLayoutCompat, linearLayoutCompat4, progressBar2, rvItem, tvRows, tvSubject, vLine1);
    }
    // getResourceName uses the view's resources; the result looks like package:id/vLine1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
