/*
 * Holds typed references to the twelve child views of the offline cloud layout under a
 * ConstraintLayout root. The children include a banner pager, a refresh layout, a guideline, a
 * ViewPager2 and five TextViews. Both inflate overloads build the view tree and end in bind. bind
 * resolves every child by id before the private constructor runs, so no field of a built instance
 * is null. Callers read the public final fields directly. The class keeps no other state and is
 * never modified after construction.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welretra.wuhan.brushquestions.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityOffLineCloudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout22;

  /**
   * The Guideline is looked up and required like any other child, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final SmartRefreshLayout listSmartRefresh;

  @NonNull
  public final LinearLayout llMasker;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvCurrentSubject;

  @NonNull
  public final TextView tvOffline1;

  @NonNull
  public final TextView tvOffline2;

  @NonNull
  public final TextView tvSwitchSubject;

  @NonNull
  public final ViewPager2 viewpager2;

  private ActivityOffLineCloudBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager banner, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout22, @NonNull Guideline guideline12,
      @NonNull SmartRefreshLayout listSmartRefresh, @NonNull LinearLayout llMasker,
      @NonNull TextView textView3, @NonNull TextView tvCurrentSubject,
      @NonNull TextView tvOffline1, @NonNull TextView tvOffline2,
      @NonNull TextView tvSwitchSubject, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.banner = banner;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout22 = constraintLayout22;
    this.guideline12 = guideline12;
    this.listSmartRefresh = listSmartRefresh;
    this.llMasker = llMasker;
    this.textView3 = textView3;
    this.tvCurrentSubject = tvCurrentSubject;
    this.tvOffline1 = tvOffline1;
    this.tvOffline2 = tvOffline2;
    this.tvSwitchSubject = tvSwitchSubject;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOffLineCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the root's layout attributes are not turned into params. The
    // three-argument form is the one that lets a container's params be built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOffLineCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself; addView below attaches it,
    // and that step requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_off_line_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOffLineCloudBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in declaration order, from banner to viewpager2. Each id is stored
    // before its search, so the first null leaves id pointing at that view. For example, if only
    // tvSwitchSubject and viewpager2 are absent, the exception names tvSwitchSubject and
    // viewpager2 is never searched.
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout22;
      ConstraintLayout constraintLayout22 = rootView.findViewById(id);
      if (constraintLayout22 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = rootView.findViewById(id);
      if (guideline12 == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under the root, so a child can be nested at any
      // depth inside the ConstraintLayouts and still be found.
      id = R.id.listSmartRefresh;
      SmartRefreshLayout listSmartRefresh = rootView.findViewById(id);
      if (listSmartRefresh == null) {
        break missingId;
      }

      id = R.id.llMasker;
      LinearLayout llMasker = rootView.findViewById(id);
      if (llMasker == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvCurrentSubject;
      TextView tvCurrentSubject = rootView.findViewById(id);
      if (tvCurrentSubject == null) {
        break missingId;
      }

      id = R.id.tvOffline1;
      TextView tvOffline1 = rootView.findViewById(id);
      if (tvOffline1 == null) {
        break missingId;
      }

      id = R.id.tvOffline2;
      TextView tvOffline2 = rootView.findViewById(id);
      if (tvOffline2 == null) {
        break missingId;
      }

      id = R.id.tvSwitchSubject;
      TextView tvSwitchSubject = rootView.findViewById(id);
      if (tvSwitchSubject == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = rootView.findViewById(id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a top element that is not a ConstraintLayout
      // throws ClassCastException here, only after all twelve lookups succeed.
      return new ActivityOffLineCloudBinding((ConstraintLayout) rootView, banner, constraintLayout2,
          constraintLayout22, guideline12, listSmartRefresh, llMasker, textView3, tvCurrentSubject,
          tvOffline1, tvOffline2, tvSwitchSubject, viewpager2);
    }
    // getResourceName yields the package:id/name form of the failing id, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
