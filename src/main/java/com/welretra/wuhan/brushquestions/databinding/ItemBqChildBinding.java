/*
 * Binds the item_bq_child layout to typed fields so callers reach its nine child views without
 * repeated lookups. Both inflate overloads inflate the layout and hand the result to bind, which
 * can also be called on a view that is already inflated. bind finds every required view by id and
 * builds the object only after all are found, throwing if any is absent. The fields never change
 * after construction, and getRoot gives the top ConstraintLayout that callers place in a
 * hierarchy.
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

public final class ItemBqChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBqChildRight;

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

  @NonNull
  public final View vLine;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private ItemBqChildBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivBqChildRight, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull LinearLayoutCompat linearLayoutCompat4, @NonNull ProgressBar progressBar2,
      @NonNull RecyclerView rvItem, @NonNull TextView tvRows, @NonNull TextView tvSubject,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivBqChildRight = ivBqChildRight;
    this.linearLayoutCompat = linearLayoutCompat;
    this.linearLayoutCompat4 = linearLayoutCompat4;
    this.progressBar2 = progressBar2;
    this.rvItem = rvItem;
    this.tvRows = tvRows;
    this.tvSubject = tvSubject;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBqChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container type from which to build layout params, so
    // the root's layout_ attributes have no effect here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBqChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent only supplies layout params.
    // Attaching happens on the next line, so attachToParent true with a null parent ends in a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_bq_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBqChildBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping construction and falling
    // through to the error below.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivBqChildRight;
      ImageView ivBqChildRight = rootView.findViewById(id);
      if (ivBqChildRight == null) {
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

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new ItemBqChildBinding((ConstraintLayout) rootView, imageView, ivBqChildRight,
          linearLayoutCompat, linearLayoutCompat4, progressBar2, rvItem, tvRows, tvSubject, vLine);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
