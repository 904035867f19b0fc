/*
 * Gives typed access to the views of the layout_pop_setting layout. The inflate methods build the
 * view tree from that resource and hand its root to bind, which looks up ten child views by id and
 * stores them, with the root, in final fields. Lookups run in a fixed order and stop at the first
 * id not found, which is reported by name in a NullPointerException.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

/**
 * The constructor is private and called only after every lookup in bind succeeds, so no field of
 * an instance is ever null.
 */
public final class LayoutPopSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMoon;

  @NonNull
  public final FrameLayout flSun;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView ivMoon;

  @NonNull
  public final ImageView ivSun;

  @NonNull
  public final TextView tvPopLarge;

  @NonNull
  public final TextView tvPopMiddle;

  @NonNull
  public final TextView tvPopSmall;

  private LayoutPopSettingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flMoon,
      @NonNull FrameLayout flSun, @NonNull ImageView imageView12, @NonNull ImageView imageView13,
      @NonNull ImageView imageView14, @NonNull ImageView ivMoon, @NonNull ImageView ivSun,
      @NonNull TextView tvPopLarge, @NonNull TextView tvPopMiddle, @NonNull TextView tvPopSmall) {
    this.rootView = rootView;
    this.flMoon = flMoon;
    this.flSun = flSun;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.ivMoon = ivMoon;
    this.ivSun = ivSun;
    this.tvPopLarge = tvPopLarge;
    this.tvPopMiddle = tvPopMiddle;
    this.tvPopSmall = tvPopSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it; attaching happens
    // separately below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pop_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.flMoon;
      FrameLayout flMoon = rootView.findViewById(id);
      if (flMoon == null) {
        break missingId;
      }

      id = R.id.flSun;
      FrameLayout flSun = rootView.findViewById(id);
      if (flSun == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.ivMoon;
      ImageView ivMoon = rootView.findViewById(id);
      if (ivMoon == null) {
        break missingId;
      }

      id = R.id.ivSun;
      ImageView ivSun = rootView.findViewById(id);
      if (ivSun == null) {
        break missingId;
      }

      id = R.id.tvPopLarge;
      TextView tvPopLarge = rootView.findViewById(id);
      if (tvPopLarge == null) {
        break missingId;
      }

      id = R.id.tvPopMiddle;
      TextView tvPopMiddle = rootView.findViewById(id);
      if (tvPopMiddle == null) {
        break missingId;
      }

      id = R.id.tvPopSmall;
      TextView tvPopSmall = rootView.findViewById(id);
      if (tvPopSmall == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, or a ClassCastException is thrown
      // after all ten lookups succeed.
      return new LayoutPopSettingBinding((ConstraintLayout) rootView, flMoon, flSun, imageView12,
          imageView13, imageView14, ivMoon, ivSun, tvPopLarge, tvPopMiddle, tvPopSmall);
    }
    // Reached only through a break, so id holds the failed id; getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
