/*
 * Binds the toolbar_layout_custom layout, a FrameLayout root with a Toolbar, two
 * AppCompatTextViews, an ImageView and two plain Views, to typed fields. inflate creates the tree
 * from the resource and hands its root to bind, which checks six ids in a fixed order and builds
 * the binding only when all are found. The first id that is absent is reported by name in a
 * NullPointerException; after construction the fields never change.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

/**
 * The constructor is private and called only after every lookup in bind succeeds, so no field of
 * an instance is ever null.
 */
public final class ToolbarLayoutCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View ivShadows;

  @NonNull
  public final ImageView ivShareBtn;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvTitleSave;

  @NonNull
  public final View vLine;

  private ToolbarLayoutCustomBinding(@NonNull FrameLayout rootView, @NonNull View ivShadows,
      @NonNull ImageView ivShareBtn, @NonNull Toolbar toolBar,
      @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatTextView tvTitleSave,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivShadows = ivShadows;
    this.ivShareBtn = ivShareBtn;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
    this.tvTitleSave = tvTitleSave;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters to the inflated root but the inflater does not attach
    // it; the addView below does that, and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_layout_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ivShadows;
      // ivShadows and vLine are declared as View, so any View subclass under these ids binds. The other
      // ids must match their declared types or a ClassCastException follows.
      View ivShadows = rootView.findViewById(id);
      if (ivShadows == null) {
        break missingId;
      }

      id = R.id.ivShareBtn;
      ImageView ivShareBtn = rootView.findViewById(id);
      if (ivShareBtn == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleSave;
      AppCompatTextView tvTitleSave = rootView.findViewById(id);
      if (tvTitleSave == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ToolbarLayoutCustomBinding((FrameLayout) rootView, ivShadows, ivShareBtn, toolBar,
          toolbarTitle, tvTitleSave, vLine);
    }
    // id still holds the value set just before the failed check, which getResourceName turns into
    // a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
