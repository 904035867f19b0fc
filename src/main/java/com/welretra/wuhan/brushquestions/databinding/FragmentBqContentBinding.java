/*
 * Wraps the answer-page layout so callers get typed, non-null references to its views instead of
 * looking each one up. Both inflate overloads build the view tree from
 * R.layout.fragment_bq_content and pass its root to bind. bind finds every required view under
 * that root, and if any is absent it throws with the first missing ID. Otherwise it hands all the
 * views to the private constructor. After that the object only holds references, and the
 * NestedScrollView root is both returned by getRoot and stored in nestedScrollView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

/**
 * Answer Page.
 *「答题页」
 */
public final class FragmentBqContentBinding implements ViewBinding {
  /**
   * Holds the inflated layout's root. bind casts the view it is given to this type, so the
   * layout's top element must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView cbSetting;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView ivBqImage;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final FrameLayout llBqTitle;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llTable;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by an ID lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvAnswerAnalysis;

  @NonNull
  public final TextView tvAnswerAnalysisStr;

  @NonNull
  public final TextView tvAnswerRight;

  @NonNull
  public final TextView tvAnswered;

  @NonNull
  public final TextView tvBqSubject;

  @NonNull
  public final TextView tvBqTitle;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvCorrectRate;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvRightAnswer;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSingleOrMut;

  @NonNull
  public final TextView tvTotalPosition;

  @NonNull
  public final TextView tvUserPercent;

  @NonNull
  public final TextView tvUserRight;

  @NonNull
  public final TextView tvUserScore;

  @NonNull
  public final TextView tvUserTotal;

  @NonNull
  public final TextView tvYourAnswer;

  @NonNull
  public final TextView tvYourAnswerStr;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null. It stores the references and does no lookup of its own.
   */
  private FragmentBqContentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView cbSetting, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView ivBqImage, @NonNull ImageView ivCollection,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull FrameLayout llBqTitle, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llTable,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvOptions,
      @NonNull TextView tvAnswerAnalysis, @NonNull TextView tvAnswerAnalysisStr,
      @NonNull TextView tvAnswerRight, @NonNull TextView tvAnswered, @NonNull TextView tvBqSubject,
      @NonNull TextView tvBqTitle, @NonNull TextView tvCollection,
      @NonNull TextView tvCorrectAnswer, @NonNull TextView tvCorrectRate,
      @NonNull TextView tvCurrentPosition, @NonNull TextView tvRightAnswer,
      @NonNull TextView tvScore, @NonNull TextView tvSetting, @NonNull TextView tvSingleOrMut,
      @NonNull TextView tvTotalPosition, @NonNull TextView tvUserPercent,
      @NonNull TextView tvUserRight, @NonNull TextView tvUserScore, @NonNull TextView tvUserTotal,
      @NonNull TextView tvYourAnswer, @NonNull TextView tvYourAnswerStr) {
    this.rootView = rootView;
    this.cbSetting = cbSetting;
    this.constraintLayout2 = constraintLayout2;
    this.ivBqImage = ivBqImage;
    this.ivCollection = ivCollection;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.llBqTitle = llBqTitle;
    this.llCollect = llCollect;
    this.llSetting = llSetting;
    this.llTable = llTable;
    this.nestedScrollView = nestedScrollView;
    this.rvOptions = rvOptions;
    this.tvAnswerAnalysis = tvAnswerAnalysis;
    this.tvAnswerAnalysisStr = tvAnswerAnalysisStr;
    this.tvAnswerRight = tvAnswerRight;
    this.tvAnswered = tvAnswered;
    this.tvBqSubject = tvBqSubject;
    this.tvBqTitle = tvBqTitle;
    this.tvCollection = tvCollection;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvCorrectRate = tvCorrectRate;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvRightAnswer = tvRightAnswer;
    this.tvScore = tvScore;
    this.tvSetting = tvSetting;
    this.tvSingleOrMut = tvSingleOrMut;
    this.tvTotalPosition = tvTotalPosition;
    this.tvUserPercent = tvUserPercent;
    this.tvUserRight = tvUserRight;
    this.tvUserScore = tvUserScore;
    this.tvUserTotal = tvUserTotal;
    this.tvYourAnswer = tvYourAnswer;
    this.tvYourAnswerStr = tvYourAnswerStr;
  }

  /**
   * Satisfies ViewBinding by returning the root passed to the constructor, narrowed to
   * NestedScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent and the tree is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentBqContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBqContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so the inflater returns the new root itself rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.fragment_bq_content, parent, false);
    // Attaching is done by hand after inflation. A true flag requires a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only once the tree is already in the
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required view by ID in a fixed order and builds the binding only if every lookup
   * succeeds. The view passed in must be the root of this layout, because it is cast to
   * NestedScrollView and the IDs are searched from it downward.
   */
  @NonNull
  public static FragmentBqContentBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was missing.
    int id;
    // The labeled block replaces a chain of nested ifs. Any null result breaks out to the throw
    // below, while full success returns from inside the block.
    missingId: {
      id = R.id.cb_setting;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // declared type on assignment. A view of another class under this ID therefore throws
      // ClassCastException instead of breaking out.
      ImageView cbSetting = rootView.findViewById(id);
      if (cbSetting == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.ivBqImage;
      ImageView ivBqImage = rootView.findViewById(id);
      if (ivBqImage == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = rootView.findViewById(id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.llBqTitle;
      FrameLayout llBqTitle = rootView.findViewById(id);
      if (llBqTitle == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.llTable;
      LinearLayout llTable = rootView.findViewById(id);
      if (llTable == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is the scroll view, so this cannot yield
      // null. A root of another type throws ClassCastException here, before rvOptions and the
      // later IDs are checked.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.rvOptions;
      RecyclerView rvOptions = rootView.findViewById(id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tvAnswerAnalysis;
      TextView tvAnswerAnalysis = rootView.findViewById(id);
      if (tvAnswerAnalysis == null) {
        break missingId;
      }

      id = R.id.tvAnswerAnalysisStr;
      TextView tvAnswerAnalysisStr = rootView.findViewById(id);
      if (tvAnswerAnalysisStr == null) {
        break missingId;
      }

      id = R.id.tvAnswerRight;
      TextView tvAnswerRight = rootView.findViewById(id);
      if (tvAnswerRight == null) {
        break missingId;
      }

      id = R.id.tvAnswered;
      TextView tvAnswered = rootView.findViewById(id);
      if (tvAnswered == null) {
        break missingId;
      }

      id = R.id.tvBqSubject;
      TextView tvBqSubject = rootView.findViewById(id);
      if (tvBqSubject == null) {
        break missingId;
      }

      id = R.id.tvBqTitle;
      TextView tvBqTitle = rootView.findViewById(id);
      if (tvBqTitle == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tvCorrectAnswer;
      TextView tvCorrectAnswer = rootView.findViewById(id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tvCorrectRate;
      TextView tvCorrectRate = rootView.findViewById(id);
      if (tvCorrectRate == null) {
        break missingId;
      }

      id = R.id.tvCurrentPosition;
      TextView tvCurrentPosition = rootView.findViewById(id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tvRightAnswer;
      TextView tvRightAnswer = rootView.findViewById(id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvSingleOrMut;
      TextView tvSingleOrMut = rootView.findViewById(id);
      if (tvSingleOrMut == null) {
        break missingId;
      }

      id = R.id.tvTotalPosition;
      TextView tvTotalPosition = rootView.findViewById(id);
      if (tvTotalPosition == null) {
        break missingId;
      }

      id = R.id.tv_user_percent;
      TextView tvUserPercent = rootView.findViewById(id);
      if (tvUserPercent == null) {
        break missingId;
      }

      id = R.id.tv_user_right;
      TextView tvUserRight = rootView.findViewById(id);
      if (tvUserRight == null) {
        break missingId;
      }

      id = R.id.tv_user_score;
      TextView tvUserScore = rootView.findViewById(id);
      if (tvUserScore == null) {
        break missingId;
      }

      id = R.id.tv_user_total;
      TextView tvUserTotal = rootView.findViewById(id);
      if (tvUserTotal == null) {
        break missingId;
      }

      id = R.id.tvYourAnswer;
      TextView tvYourAnswer = rootView.findViewById(id);
      if (tvYourAnswer == null) {
        break missingId;
      }

      id = R.id.tvYourAnswerStr;
      TextView tvYourAnswerStr = rootView.findViewById(id);
      if (tvYourAnswerStr == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must stay in the constructor's
      // parameter order, because many adjacent parameters share the TextView type and a swap would
      // still compile.
      return new FragmentBqContentBinding((NestedScrollView) rootView, cbSetting, constraintLayout2,
          ivBqImage, ivCollection, linearLayout3, linearLayout4, llBqTitle, llCollect, llSetting,
          llTable, nestedScrollView, rvOptions, tvAnswerAnalysis, tvAnswerAnalysisStr, tvAnswerRight,
          tvAnswered, tvBqSubject, tvBqTitle, tvCollection, tvCorrectAnswer, tvCorrectRate,
          tvCurrentPosition, tvRightAnswer, tvScore, tvSetting, tvSingleOrMut, tvTotalPosition,
          tvUserPercent, tvUserRight, tvUserScore, tvUserTotal, tvYourAnswer, tvYourAnswerStr);
    }
    // Turns the ID left over from the failed lookup into its resource name for the message. For
    // example, if tvScore is absent, id still equals R.id.tvScore and the message ends with that
    // ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view, even if several are absent, because the
    // lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
