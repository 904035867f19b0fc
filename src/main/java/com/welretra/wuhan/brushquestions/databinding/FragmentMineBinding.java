/*
 * Gives typed, final references to the views of the fragment_mine layout, so callers reach them
 * without repeated id lookups. Both inflate methods inflate the layout and hand its root to bind;
 * a caller holding an already inflated tree can call bind directly. bind looks up 27 child views
 * by id in a fixed order and builds the instance only when every one is found; the first missing
 * one ends in a NullPointerException naming its id. bind also requires the root itself to be a
 * NestedScrollView, and the binding keeps no state beyond these references.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

/**
 * Every field is final and set once by the private constructor, so a binding never changes after
 * bind returns; a new view tree needs a new binding.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private because the ViewBinding interface exposes it through getRoot instead.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Space MineSpacer;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final FrameLayout flImage;

  /**
   * Typed as TextView, so the assignment from findViewById in bind throws ClassCastException if
   * the layout element with this id is any other view type.
   */
  @NonNull
  public final TextView ivBqMsgDot;

  @NonNull
  public final ImageView ivMineBook;

  @NonNull
  public final ImageView ivMineHeader;

  @NonNull
  public final ImageView ivMineMsg;

  @NonNull
  public final ImageView ivMineUpdate;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final LinearLayoutCompat llMineBZFK;

  @NonNull
  public final LinearLayoutCompat llMineGYWM;

  @NonNull
  public final LinearLayoutCompat llMineJHM;

  @NonNull
  public final LinearLayoutCompat llMineTCDL;

  @NonNull
  public final LinearLayoutCompat llMineYJMS;

  @NonNull
  public final LinearLayoutCompat llMineZHGL;

  @NonNull
  public final LinearLayoutCompat llMineZTDX;

  @NonNull
  public final CardView mineCardView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvCorrectRate;

  @NonNull
  public final TextView tvMineName;

  @NonNull
  public final TextView tvMineNo;

  @NonNull
  public final TextView tvMineProject;

  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull Space MineSpacer,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull FrameLayout flImage, @NonNull TextView ivBqMsgDot, @NonNull ImageView ivMineBook,
      @NonNull ImageView ivMineHeader, @NonNull ImageView ivMineMsg, @NonNull ImageView ivMineUpdate,
      @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull LinearLayoutCompat llMineBZFK,
      @NonNull LinearLayoutCompat llMineGYWM, @NonNull LinearLayoutCompat llMineJHM,
      @NonNull LinearLayoutCompat llMineTCDL, @NonNull LinearLayoutCompat llMineYJMS,
      @NonNull LinearLayoutCompat llMineZHGL, @NonNull LinearLayoutCompat llMineZTDX,
      @NonNull CardView mineCardView, @NonNull TextView textView10, @NonNull TextView textView12,
      @NonNull TextView textView15, @NonNull TextView tvAnswer, @NonNull TextView tvCorrectRate,
      @NonNull TextView tvMineName, @NonNull TextView tvMineNo, @NonNull TextView tvMineProject) {
    this.rootView = rootView;
    this.MineSpacer = MineSpacer;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.flImage = flImage;
    this.ivBqMsgDot = ivBqMsgDot;
    this.ivMineBook = ivMineBook;
    this.ivMineHeader = ivMineHeader;
    this.ivMineMsg = ivMineMsg;
    this.ivMineUpdate = ivMineUpdate;
    this.linearLayoutCompat = linearLayoutCompat;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.llMineBZFK = llMineBZFK;
    this.llMineGYWM = llMineGYWM;
    this.llMineJHM = llMineJHM;
    this.llMineTCDL = llMineTCDL;
    this.llMineYJMS = llMineYJMS;
    this.llMineZHGL = llMineZHGL;
    this.llMineZTDX = llMineZTDX;
    this.mineCardView = mineCardView;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView15 = textView15;
    this.tvAnswer = tvAnswer;
    this.tvCorrectRate = tvCorrectRate;
    this.tvMineName = tvMineName;
    this.tvMineNo = tvMineNo;
    this.tvMineProject = tvMineProject;
  }

  /**
   * Returns the same view bind received, cast to NestedScrollView, on every call.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout parameters from, so the root's own
   * layout width and height attributes take effect only once it is added to a parent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent, the
   * addView call throws NullPointerException.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately makes the inflater return the inflated root
    // rather than the parent, which is the view bind needs; parent still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants, so any tree holding these ids with
   * matching types works; if an id occurs more than once, whichever match findViewById returns is
   * used.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // Because the lookups run in this fixed order, several missing views produce one report for
    // the earliest: with both tvAnswer and tvMineName absent, the message names tvAnswer.
    missingId: {
      // Setting id before each lookup, not after, is what keeps it equal to the failed lookup's id
      // at the moment the block is left.
      id = R.id.MineSpacer;
      Space MineSpacer = rootView.findViewById(id);
      if (MineSpacer == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.flImage;
      FrameLayout flImage = rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.ivBqMsgDot;
      TextView ivBqMsgDot = rootView.findViewById(id);
      if (ivBqMsgDot == null) {
        break missingId;
      }

      id = R.id.ivMineBook;
      ImageView ivMineBook = rootView.findViewById(id);
      if (ivMineBook == null) {
        break missingId;
      }

      id = R.id.ivMineHeader;
      ImageView ivMineHeader = rootView.findViewById(id);
      if (ivMineHeader == null) {
        break missingId;
      }

      id = R.id.ivMineMsg;
      ImageView ivMineMsg = rootView.findViewById(id);
      if (ivMineMsg == null) {
        break missingId;
      }

      id = R.id.ivMineUpdate;
      ImageView ivMineUpdate = rootView.findViewById(id);
      if (ivMineUpdate == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = rootView.findViewById(id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = rootView.findViewById(id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.llMineBZFK;
      LinearLayoutCompat llMineBZFK = rootView.findViewById(id);
      if (llMineBZFK == null) {
        break missingId;
      }

      id = R.id.llMineGYWM;
      LinearLayoutCompat llMineGYWM = rootView.findViewById(id);
      if (llMineGYWM == null) {
        break missingId;
      }

      id = R.id.llMineJHM;
      LinearLayoutCompat llMineJHM = rootView.findViewById(id);
      if (llMineJHM == null) {
        break missingId;
      }

      id = R.id.llMineTCDL;
      LinearLayoutCompat llMineTCDL = rootView.findViewById(id);
      if (llMineTCDL == null) {
        break missingId;
      }

      id = R.id.llMineYJMS;
      LinearLayoutCompat llMineYJMS = rootView.findViewById(id);
      if (llMineYJMS == null) {
        break missingId;
      }

      id = R.id.llMineZHGL;
      LinearLayoutCompat llMineZHGL = rootView.findViewById(id);
      if (llMineZHGL == null) {
        break missingId;
      }

      id = R.id.llMineZTDX;
      LinearLayoutCompat llMineZTDX = rootView.findViewById(id);
      if (llMineZTDX == null) {
        break missingId;
      }

      id = R.id.mineCardView;
      CardView mineCardView = rootView.findViewById(id);
      if (mineCardView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvCorrectRate;
      TextView tvCorrectRate = rootView.findViewById(id);
      if (tvCorrectRate == null) {
        break missingId;
      }

      id = R.id.tvMineName;
      TextView tvMineName = rootView.findViewById(id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tvMineNo;
      TextView tvMineNo = rootView.findViewById(id);
      if (tvMineNo == null) {
        break missingId;
      }

      id = R.id.tvMineProject;
      TextView tvMineProject = rootView.findViewById(id);
      if (tvMineProject == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed; a root that is not a NestedScrollView throws
      // ClassCastException here rather than the NullPointerException below.
      return new FragmentMineBinding((NestedScrollView) rootView, MineSpacer, constraintLayout3,
          constraintLayout4, flImage, ivBqMsgDot, ivMineBook, ivMineHeader, ivMineMsg, ivMineUpdate,
          linearLayoutCompat, linearLayoutCompat2, llMineBZFK, llMineGYWM, llMineJHM, llMineTCDL,
          llMineYJMS, llMineZHGL, llMineZTDX, mineCardView, textView10, textView12, textView15,
          tvAnswer, tvCorrectRate, tvMineName, tvMineNo, tvMineProject);
    }
    // Gives the full "package:type/entry" form, for example
    // "com.welretra.wuhan.brushquestions:id/tvMineNo", so the message names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds the id of a lookup that returned null;
    // getResourceName throws Resources.NotFoundException instead if the id cannot be resolved.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
