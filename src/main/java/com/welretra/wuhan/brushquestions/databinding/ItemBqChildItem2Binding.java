/*
 * Exposes the eight child views of the item_bq_child_item2 layout as final typed fields over a
 * ConstraintLayout root. Callers either inflate through one of the two inflate methods, which both
 * finish in bind, or call bind on a view they already have. bind checks the ids one by one and
 * throws on the first that cannot be found, so a returned object always holds non-null views.
 * Unlike the item_bq_child binding it requires ivDot and has no vLine field.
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

public final class ItemBqChildItem2Binding implements ViewBinding {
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
   * Private; instances come only from bind after every lookup has succeeded.
   */
  private ItemBqChildItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBqChildRight, @NonNull ImageView ivDot,
      @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull LinearLayoutCompat linearLayoutCompat4, @NonNull ProgressBar progressBar2,
      @NonNull RecyclerView rvItem, @NonNull TextView tvRows, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.ivBqChildRight = ivBqChildRight;
    this.ivDot = ivDot;
    this.linearLayoutCompat = linearLayoutCompat;
    this.linearLayoutCompat4 = linearLayoutCompat4;
    this.progressBar2 = progressBar2;
    this.rvItem = rvItem;
    this.tvRows = tvRows;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBqChildItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBqChildItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bq_child_item2, parent, false);
    if (attachToParent) {
      // The view is inflated detached and attached by hand here, which needs a non-null parent
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBqChildItem2Binding bind(@NonNull View rootView) {
    int id;
    // Each missing view jumps past the constructor call via break, leaving its id in id for the
    // error path.
    missingId: {
      id = R.id.ivBqChildRight;
      // findViewById searches the root and its descendants. Because lookups run in this order, if
      // both ivBqChildRight and ivDot are missing only ivBqChildRight is reported.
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemBqChildItem2Binding((ConstraintLayout) rootView, ivBqChildRight, ivDot,
          linearLayoutCompat, linearLayoutCompat4, progressBar2, rvItem, tvRows, tvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the full resource name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
