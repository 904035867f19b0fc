/*
 * Binds the brush-questions layout's views to typed fields, so an activity can reach them after
 * one pass of lookups. The inflate methods build the tree and hand it to bind. bind searches 21
 * ids under the root in a fixed order, stopping at the first one absent and throwing with its
 * resource name. It also stores the root a second time, as mRootView, by casting rather than
 * searching. Every field is final and set once by the private constructor, so the view references
 * do not change after binding.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welretra.wuhan.brushquestions.R;

/**
 * A new instance can come only from bind, so it never exists with a missing required view.
 */
public final class ActivityBrushQuestionsBinding implements ViewBinding {
  /**
   * Same object as mRootView; this copy is private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView ivAnswerSheet;

  @NonNull
  public final ImageView ivSeeAnswer;

  @NonNull
  public final ImageView ivWrongQuestionBank;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat5;

  @NonNull
  public final LinearLayoutCompat llAnswerSheet;

  @NonNull
  public final LinearLayoutCompat llSeeAnswer;

  @NonNull
  public final LinearLayoutCompat llWrongQuestionBank;

  /**
   * Not found by id. bind fills it by casting the root, so it is the very object getRoot returns,
   * and writing to either affects the same view.
   */
  @NonNull
  public final ConstraintLayout mRootView;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvAnswerSheet;

  @NonNull
  public final TextView tvExamTitle;

  @NonNull
  public final TextView tvMulti;

  @NonNull
  public final TextView tvSeeAnswer;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvWrongQuestionBank;

  /**
   * A ViewPager2 shows no pages until the caller gives it an adapter; nothing here sets one.
   */
  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Parameters arrive in the same order as the argument list in bind. rootView and mRootView
   * receive the same object, so the two fields always hold one reference.
   */
  private ActivityBrushQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView10,
      @NonNull ImageView ivAnswerSheet, @NonNull ImageView ivSeeAnswer,
      @NonNull ImageView ivWrongQuestionBank, @NonNull LinearLayout linearLayout10,
      @NonNull LinearLayout linearLayout9, @NonNull LinearLayoutCompat linearLayoutCompat5,
      @NonNull LinearLayoutCompat llAnswerSheet, @NonNull LinearLayoutCompat llSeeAnswer,
      @NonNull LinearLayoutCompat llWrongQuestionBank, @NonNull ConstraintLayout mRootView,
      @NonNull TextView textView19, @NonNull TextView textView21, @NonNull TextView textView7,
      @NonNull TextView tvAnswerSheet, @NonNull TextView tvExamTitle, @NonNull TextView tvMulti,
      @NonNull TextView tvSeeAnswer, @NonNull TextView tvSingle,
      @NonNull TextView tvWrongQuestionBank, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView10 = imageView10;
    this.ivAnswerSheet = ivAnswerSheet;
    this.ivSeeAnswer = ivSeeAnswer;
    this.ivWrongQuestionBank = ivWrongQuestionBank;
    this.linearLayout10 = linearLayout10;
    this.linearLayout9 = linearLayout9;
    this.linearLayoutCompat5 = linearLayoutCompat5;
    this.llAnswerSheet = llAnswerSheet;
    this.llSeeAnswer = llSeeAnswer;
    this.llWrongQuestionBank = llWrongQuestionBank;
    this.mRootView = mRootView;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.textView7 = textView7;
    this.tvAnswerSheet = tvAnswerSheet;
    this.tvExamTitle = tvExamTitle;
    this.tvMulti = tvMulti;
    this.tvSeeAnswer = tvSeeAnswer;
    this.tvSingle = tvSingle;
    this.tvWrongQuestionBank = tvWrongQuestionBank;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: no parent layout params are applied and the root is not attached.
   */
  @NonNull
  public static ActivityBrushQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrushQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the return value is always the layout's root and can be
    // passed straight to bind.
    View root = inflater.inflate(R.layout.activity_brush_questions, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById matches the root itself and all descendants, so each id may sit at any depth.
   */
  @NonNull
  public static ActivityBrushQuestionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is written before each search, so after a break it names the view that was not found. For
    // example, if tvMulti were absent, the checks up to tvExamTitle would pass, the message would
    // name tvMulti, and tvSeeAnswer onward would never be searched.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.ivAnswerSheet;
      ImageView ivAnswerSheet = rootView.findViewById(id);
      if (ivAnswerSheet == null) {
        break missingId;
      }

      id = R.id.ivSeeAnswer;
      ImageView ivSeeAnswer = rootView.findViewById(id);
      if (ivSeeAnswer == null) {
        break missingId;
      }

      id = R.id.ivWrongQuestionBank;
      ImageView ivWrongQuestionBank = rootView.findViewById(id);
      if (ivWrongQuestionBank == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = rootView.findViewById(id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = rootView.findViewById(id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat5;
      LinearLayoutCompat linearLayoutCompat5 = rootView.findViewById(id);
      if (linearLayoutCompat5 == null) {
        break missingId;
      }

      id = R.id.llAnswerSheet;
      LinearLayoutCompat llAnswerSheet = rootView.findViewById(id);
      if (llAnswerSheet == null) {
        break missingId;
      }

      id = R.id.llSeeAnswer;
      LinearLayoutCompat llSeeAnswer = rootView.findViewById(id);
      if (llSeeAnswer == null) {
        break missingId;
      }

      id = R.id.llWrongQuestionBank;
      LinearLayoutCompat llWrongQuestionBank = rootView.findViewById(id);
      if (llWrongQuestionBank == null) {
        break missingId;
      }

      // This cast runs between lookups. A root that is not a ConstraintLayout therefore throws
      // ClassCastException here, before textView19 and later ids are checked, instead of producing
      // the missing-view message.
      ConstraintLayout mRootView = (ConstraintLayout) rootView;

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tvAnswerSheet;
      TextView tvAnswerSheet = rootView.findViewById(id);
      if (tvAnswerSheet == null) {
        break missingId;
      }

      id = R.id.tvExamTitle;
      TextView tvExamTitle = rootView.findViewById(id);
      if (tvExamTitle == null) {
        break missingId;
      }

      id = R.id.tvMulti;
      TextView tvMulti = rootView.findViewById(id);
      if (tvMulti == null) {
        break missingId;
      }

      id = R.id.tvSeeAnswer;
      TextView tvSeeAnswer = rootView.findViewById(id);
      if (tvSeeAnswer == null) {
        break missingId;
      }

      id = R.id.tvSingle;
      TextView tvSingle = rootView.findViewById(id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tvWrongQuestionBank;
      TextView tvWrongQuestionBank = rootView.findViewById(id);
      if (tvWrongQuestionBank == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = rootView.findViewById(id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The cast of rootView repeats the one made for mRootView and always succeeds here, because
      // that earlier cast has already passed.
      return new ActivityBrushQuestionsBinding((ConstraintLayout) rootView, constraintLayout,
          imageView10, ivAnswerSheet, ivSeeAnswer, ivWrongQuestionBank, linearLayout10,
          linearLayout9, linearLayoutCompat5, llAnswerSheet, llSeeAnswer, llWrongQuestionBank,
          mRootView, textView19, textView21, textView7, tvAnswerSheet, tvExamTitle, tvMulti,
          tvSeeAnswer, tvSingle, tvWrongQuestionBank, viewpager2);
    }
    // Reached only after a break, when id holds an id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
