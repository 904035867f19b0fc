/*
 * Binds the item_bq_option layout, a LinearLayout root holding two TextViews, to final fields.
 * inflate inflates detached, adds to the parent only when asked, and passes the view to bind. bind
 * looks up both text views and throws if either is missing.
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

public final class ItemBqOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemOptionA;

  @NonNull
  public final TextView tvItemOptionContent;

  /**
   * Private; reached only from bind once both lookups have succeeded.
   */
  private ItemBqOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemOptionA,
      @NonNull TextView tvItemOptionContent) {
    this.rootView = rootView;
    this.tvItemOptionA = tvItemOptionA;
    this.tvItemOptionContent = tvItemOptionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBqOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBqOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView on the next lines throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_bq_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBqOptionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here to the error path, with id still set to the view it missed.
    missingId: {
      id = R.id.tvItemOptionA;
      TextView tvItemOptionA = rootView.findViewById(id);
      if (tvItemOptionA == null) {
        break missingId;
      }

      id = R.id.tvItemOptionContent;
      TextView tvItemOptionContent = rootView.findViewById(id);
      if (tvItemOptionContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast.
      return new ItemBqOptionBinding((LinearLayout) rootView, tvItemOptionA, tvItemOptionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
