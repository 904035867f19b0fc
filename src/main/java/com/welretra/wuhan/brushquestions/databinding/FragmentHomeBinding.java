/*
 * Binds the home-page layout. inflate builds the tree from R.layout.fragment_home and passes it to
 * bind, which looks up each required view by ID. bind then either builds the binding or throws
 * naming the first absent view. The root must be a ConstraintLayout, and besides platform and
 * AndroidX widgets it holds a banner pager from a third-party library and the app's own toolbar
 * type.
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

import com.google.android.material.tabs.TabLayout;
import com.welretra.wuhan.brushquestions.R;
import com.welretra.wuhan.brushquestions.app.widget.CustomToolBar;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Home Page.
 * 「首页」
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Holds the inflated layout's root. bind casts the supplied view to ConstraintLayout, so a
   * layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CustomToolBar customToolBar2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvCurrentSubject;

  @NonNull
  public final TextView tvSwitchSubject;

  @NonNull
  public final ViewPager2 viewpager2;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull BannerViewPager banner,
      @NonNull ConstraintLayout constraintLayout2, @NonNull CustomToolBar customToolBar2,
      @NonNull TabLayout tabLayout, @NonNull TextView textView3,
      @NonNull TextView tvCurrentSubject, @NonNull TextView tvSwitchSubject,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.banner = banner;
    this.constraintLayout2 = constraintLayout2;
    this.customToolBar2 = customToolBar2;
    this.tabLayout = tabLayout;
    this.textView3 = textView3;
    this.tvCurrentSubject = tvCurrentSubject;
    this.tvSwitchSubject = tvSwitchSubject;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root, not the parent. The parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When true, this requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view's
    // ID. The return inside is reached only when all eight lookups succeed.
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

      id = R.id.customToolBar2;
      // The declared type ties this binding to the app's CustomToolBar type. A different toolbar class
      // under this id would throw ClassCastException.
      CustomToolBar customToolBar2 = rootView.findViewById(id);
      if (customToolBar2 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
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

      // The root is cast here only after every ID check has passed, so a missing view is reported
      // before a wrong root type would be.
      return new FragmentHomeBinding((ConstraintLayout) rootView, banner, constraintLayout2,
          customToolBar2, tabLayout, textView3, tvCurrentSubject, tvSwitchSubject, viewpager2);
    }
    // Converts the ID of the failed lookup to its resource name. For example, with no tabLayout
    // view, the message names the resource for R.id.tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
