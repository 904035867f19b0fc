/*
 * Binds the activity_wrong_and_collections layout and exposes its indicator, export text view and
 * ViewPager2 as final fields. Both inflate overloads inflate the layout and hand the root to bind.
 * bind checks the three children in a fixed order and throws, naming the first absent id. No
 * binding exists unless all three are found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.welretra.wuhan.brushquestions.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityWrongAndCollectionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator2;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityWrongAndCollectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator2, @NonNull TextView tvExport,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.magicIndicator2 = magicIndicator2;
    this.tvExport = tvExport;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongAndCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongAndCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wrong_and_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongAndCollectionsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump to one shared error path. id always holds the
    // id just searched: if tvExport is absent, the message names tvExport, and viewPager2 is never
    // looked up.
    missingId: {
      id = R.id.magicIndicator2;
      MagicIndicator magicIndicator2 = rootView.findViewById(id);
      if (magicIndicator2 == null) {
        break missingId;
      }

      id = R.id.tvExport;
      TextView tvExport = rootView.findViewById(id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all three children were found.
      return new ActivityWrongAndCollectionsBinding((ConstraintLayout) rootView, magicIndicator2,
          tvExport, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
