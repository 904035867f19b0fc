/*
 * Inflates or binds the main question-brushing screen layout, whose root is a FrameLayout, and
 * holds twenty-six of its descendant views as final fields. The one-argument inflate delegates to
 * the three-argument one, which inflates without attaching, optionally adds the result to the
 * parent, and passes it to bind. bind resolves every id with findViewById in declaration order and
 * stops at the first miss. It then either constructs the binding or throws NullPointerException
 * naming that id. Since the fields are public, final and set once, callers may read views directly
 * but cannot swap them.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welretra.wuhan.brushquestions.R;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentBQBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; this is the inflated root, separate from the child
   * field frameLayout, which is looked up by its own id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A BannerViewPager from the com.zhpan.bannerview library, bound like any other view; its
   * adapter and pages are not set here.
   */
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ConstraintLayout clWhite;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivBqLearned;

  @NonNull
  public final ImageView ivBqMsg;

  /**
   * Declared and looked up as a TextView, so the layout must place a TextView under this id,
   * whatever the prefix suggests.
   */
  @NonNull
  public final TextView ivBqMsgDot;

  @NonNull
  public final LinearLayout llBqSwitch;

  @NonNull
  public final LinearLayoutCompat llCollection;

  @NonNull
  public final LinearLayoutCompat llOutlyingCloud;

  @NonNull
  public final LinearLayoutCompat llWrong;

  /**
   * The Space here is androidx.legacy.widget.Space, not android.widget.Space; the layout's element
   * type must match this class for the field to hold the view.
   */
  @NonNull
  public final Space marginSpacer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvBqLearned;

  @NonNull
  public final TextView tvBtnLeft;

  @NonNull
  public final TextView tvBtnRight;

  @NonNull
  public final TextView tvCurrentPpp;

  @NonNull
  public final TextView tvCurrentSubject;

  @NonNull
  public final TextView tvSwitchSubject;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Private, so instances come only from bind; argument order must match the call in bind exactly,
   * since many parameters share a type and a swap would still compile.
   */
  private FragmentBQBinding(@NonNull FrameLayout rootView, @NonNull BannerViewPager banner,
      @NonNull ConstraintLayout clWhite, @NonNull ConstraintLayout constraintLayout,
      @NonNull FrameLayout frameLayout, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView ivBqLearned, @NonNull ImageView ivBqMsg,
      @NonNull TextView ivBqMsgDot, @NonNull LinearLayout llBqSwitch,
      @NonNull LinearLayoutCompat llCollection, @NonNull LinearLayoutCompat llOutlyingCloud,
      @NonNull LinearLayoutCompat llWrong, @NonNull Space marginSpacer,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView textView3,
      @NonNull TextView tvBqLearned, @NonNull TextView tvBtnLeft, @NonNull TextView tvBtnRight,
      @NonNull TextView tvCurrentPpp, @NonNull TextView tvCurrentSubject,
      @NonNull TextView tvSwitchSubject, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.banner = banner;
    this.clWhite = clWhite;
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.ivBqLearned = ivBqLearned;
    this.ivBqMsg = ivBqMsg;
    this.ivBqMsgDot = ivBqMsgDot;
    this.llBqSwitch = llBqSwitch;
    this.llCollection = llCollection;
    this.llOutlyingCloud = llOutlyingCloud;
    this.llWrong = llWrong;
    this.marginSpacer = marginSpacer;
    this.nestedScrollView = nestedScrollView;
    this.textView3 = textView3;
    this.tvBqLearned = tvBqLearned;
    this.tvBtnLeft = tvBtnLeft;
    this.tvBtnRight = tvBtnRight;
    this.tvCurrentPpp = tvCurrentPpp;
    this.tvCurrentSubject = tvCurrentSubject;
    this.tvSwitchSubject = tvSwitchSubject;
    this.viewpager2 = viewpager2;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use the root as a
   * FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBQBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns this layout's root rather than the parent; attaching
    // is handled separately below.
    View root = inflater.inflate(R.layout.fragment_b_q, parent, false);
    // Calling this with true and a null parent throws NullPointerException at addView, so
    // attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBQBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each null check breaks out of this labeled block, skipping the constructor call and leaving
    // id set to the view that was not found.
    missingId: {
      // Lookups run in field order, so if several views are missing, only the earliest one in this
      // sequence is reported.
      id = R.id.banner;
      BannerViewPager banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.clWhite;
      ConstraintLayout clWhite = rootView.findViewById(id);
      if (clWhite == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.ivBqLearned;
      ImageView ivBqLearned = rootView.findViewById(id);
      if (ivBqLearned == null) {
        break missingId;
      }

      id = R.id.ivBqMsg;
      ImageView ivBqMsg = rootView.findViewById(id);
      if (ivBqMsg == null) {
        break missingId;
      }

      // This lookup fails the same way as the others if the id is present but holds a view that is
      // not a TextView: findViewById's generic return then throws ClassCastException instead of
      // reaching the null check.
      id = R.id.ivBqMsgDot;
      TextView ivBqMsgDot = rootView.findViewById(id);
      if (ivBqMsgDot == null) {
        break missingId;
      }

      id = R.id.llBqSwitch;
      LinearLayout llBqSwitch = rootView.findViewById(id);
      if (llBqSwitch == null) {
        break missingId;
      }

      id = R.id.llCollection;
      LinearLayoutCompat llCollection = rootView.findViewById(id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.llOutlyingCloud;
      LinearLayoutCompat llOutlyingCloud = rootView.findViewById(id);
      if (llOutlyingCloud == null) {
        break missingId;
      }

      id = R.id.llWrong;
      LinearLayoutCompat llWrong = rootView.findViewById(id);
      if (llWrong == null) {
        break missingId;
      }

      id = R.id.marginSpacer;
      Space marginSpacer = rootView.findViewById(id);
      if (marginSpacer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvBqLearned;
      TextView tvBqLearned = rootView.findViewById(id);
      if (tvBqLearned == null) {
        break missingId;
      }

      id = R.id.tvBtnLeft;
      TextView tvBtnLeft = rootView.findViewById(id);
      if (tvBtnLeft == null) {
        break missingId;
      }

      id = R.id.tvBtnRight;
      TextView tvBtnRight = rootView.findViewById(id);
      if (tvBtnRight == null) {
        break missingId;
      }

      id = R.id.tvCurrentPpp;
      TextView tvCurrentPpp = rootView.findViewById(id);
      if (tvCurrentPpp == null) {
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

      // Reached only when all twenty-six lookups return non-null. The cast then requires the root
      // to be a FrameLayout and throws ClassCastException otherwise.
      return new FragmentBQBinding((FrameLayout) rootView, banner, clWhite, constraintLayout,
          frameLayout, guideline4, guideline5, imageView3, imageView4, imageView5, ivBqLearned,
          ivBqMsg, ivBqMsgDot, llBqSwitch, llCollection, llOutlyingCloud, llWrong, marginSpacer,
          nestedScrollView, textView3, tvBqLearned, tvBtnLeft, tvBtnRight, tvCurrentPpp,
          tvCurrentSubject, tvSwitchSubject, viewpager2);
    }
    // Example: if banner is present but clWhite is absent, the second check breaks with id equal
    // to R.id.clWhite. The message then reads "Missing required view with ID: " followed by that
    // id's package:id/clWhite name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
