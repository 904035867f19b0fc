/*
 * Gives typed access to item_bq_child2, a LinearLayout root holding two TextViews, tvHistoryName
 * and tvPercent. Both inflate methods inflate the layout and pass the root to bind. bind finds
 * both views by id, stops at the first one missing with a NullPointerException naming its id, and
 * otherwise builds the binding with the root cast to LinearLayout.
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

public final class ItemBqChild2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHistoryName;

  @NonNull
  public final TextView tvPercent;

  private ItemBqChild2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvHistoryName,
      @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.tvHistoryName = tvHistoryName;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBqChild2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBqChild2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_bq_child2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBqChild2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // tvHistoryName is checked first, so when both are absent only its id appears in the message.
    missingId: {
      id = R.id.tvHistoryName;
      TextView tvHistoryName = rootView.findViewById(id);
      if (tvHistoryName == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed; any other root type throws
      // ClassCastException here.
      return new ItemBqChild2Binding((LinearLayout) rootView, tvHistoryName, tvPercent);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
