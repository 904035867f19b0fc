/*
 * Binds the views of the answer-sheet-details layout to typed fields, so an activity can reach
 * them without repeated lookups. A caller either inflates the layout through an inflate method,
 * which hands the new tree to bind, or calls bind on a tree it already has. bind looks up fifteen
 * ids under the root in a fixed order and builds the object only when all are found. Otherwise it
 * throws, naming the first absent id. The fields are final and are set once, by the private
 * constructor that bind calls.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

/**
 * Instances come only from bind because the constructor is private, so every instance has passed
 * the check that all fifteen required views exist.
 */
public final class ActivityAnswerSheetDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * rvCard, rvMulti and rvSingle are three separate lists. Nothing here gives them an adapter or
   * layout manager, so the caller must set those before any item is shown.
   */
  @NonNull
  public final RecyclerView rvCard;

  @NonNull
  public final RecyclerView rvMulti;

  @NonNull
  public final RecyclerView rvSingle;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView131;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvContinueToAnswer;

  @NonNull
  public final TextView tvFinishUpJob;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view11;

  /**
   * Only stores what bind found and does no checks of its own, so the non-null guarantee on every
   * field comes from bind.
   */
  private ActivityAnswerSheetDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout constraintLayout12,
      @NonNull LinearLayout linearLayout2, @NonNull RecyclerView rvCard,
      @NonNull RecyclerView rvMulti, @NonNull RecyclerView rvSingle, @NonNull TextView textView13,
      @NonNull TextView textView131, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView tvContinueToAnswer, @NonNull TextView tvFinishUpJob, @NonNull View view,
      @NonNull View view1, @NonNull View view11) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.constraintLayout12 = constraintLayout12;
    this.linearLayout2 = linearLayout2;
    this.rvCard = rvCard;
    this.rvMulti = rvMulti;
    this.rvSingle = rvSingle;
    this.textView13 = textView13;
    this.textView131 = textView131;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvContinueToAnswer = tvContinueToAnswer;
    this.tvFinishUpJob = tvFinishUpJob;
    this.view = view;
    this.view1 = view1;
    this.view11 = view11;
  }

  /**
   * Returns the exact ConstraintLayout the binding was built from, ready for setContentView or for
   * adding to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout params from any parent and is not attached, so the
   * caller places it.
   */
  @NonNull
  public static ActivityAnswerSheetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerSheetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // the parent. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_answer_sheet_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required id is absent anywhere under rootView. It throws
   * ClassCastException if every id is present but rootView itself is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityAnswerSheetDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step writes id before searching, so on a miss id still holds the absent view's id. For
    // example, if the layout lacked rvMulti, the checks pass clContainer through rvCard, stop at
    // rvMulti, and never search rvSingle or later ids.
    missingId: {
      id = R.id.clContainer;
      // findViewById also matches rootView itself and any depth of descendants, so a required id
      // is accepted wherever it sits in the tree.
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = rootView.findViewById(id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.rvCard;
      RecyclerView rvCard = rootView.findViewById(id);
      if (rvCard == null) {
        break missingId;
      }

      id = R.id.rvMulti;
      RecyclerView rvMulti = rootView.findViewById(id);
      if (rvMulti == null) {
        break missingId;
      }

      id = R.id.rvSingle;
      RecyclerView rvSingle = rootView.findViewById(id);
      if (rvSingle == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView131;
      TextView textView131 = rootView.findViewById(id);
      if (textView131 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvContinueToAnswer;
      TextView tvContinueToAnswer = rootView.findViewById(id);
      if (tvContinueToAnswer == null) {
        break missingId;
      }

      id = R.id.tvFinishUpJob;
      TextView tvFinishUpJob = rootView.findViewById(id);
      if (tvFinishUpJob == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new ActivityAnswerSheetDetailsBinding((ConstraintLayout) rootView, clContainer,
          constraintLayout12, linearLayout2, rvCard, rvMulti, rvSingle, textView13, textView131,
          textView5, textView6, tvContinueToAnswer, tvFinishUpJob, view, view1, view11);
    }
    // Turns the int id into its resource name, such as
    // "com.welretra.wuhan.brushquestions:id/rvCard", so the message names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
