/*
 * Collects the views of the activity_answer_result layout into final fields: a CardView, layout
 * containers, a NestedScrollView, two RecyclerViews, many TextViews and several plain Views.
 * inflate builds the layout, optionally attaches it to a parent, and passes the root to bind. bind
 * runs one findViewById per field in a fixed order and returns through the private constructor
 * only once all of them are found. The first missing view stops it with a NullPointerException
 * naming that id, and getRoot returns the top ConstraintLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class ActivityAnswerResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final fields are set once by the constructor and are non-null whenever an instance
   * exists, because bind rejects any missing view first.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  /**
   * rvMulti and rvSingle are two separate RecyclerView fields; bind fails unless both ids exist in
   * the layout.
   */
  @NonNull
  public final RecyclerView rvMulti;

  @NonNull
  public final RecyclerView rvSingle;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView131;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView tvAllParse;

  /**
   * tvErrorOnly, tvErrorParse and tvAllParse are typed as TextView, so callers get only TextView
   * methods on them whatever subclass the layout uses.
   */
  @NonNull
  public final TextView tvErrorOnly;

  @NonNull
  public final TextView tvErrorParse;

  @NonNull
  public final TextView tvReBack;

  @NonNull
  public final TextView tvResultErrorNum;

  @NonNull
  public final TextView tvResultRightNum;

  @NonNull
  public final TextView tvResultScore;

  /**
   * Declared as plain View, so bind only needs a view with this id to exist, whatever its class;
   * the same holds for view1, viewCorrect, viewError and viewWd.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewCorrect;

  @NonNull
  public final View viewError;

  @NonNull
  public final View viewWd;

  /**
   * Parameter order mirrors the field order; many neighbours share the TextView type, so mixing
   * two of them up in bind's call would compile yet wire the fields wrongly.
   */
  private ActivityAnswerResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayout13,
      @NonNull ConstraintLayout constraintLayout14, @NonNull ImageView imageView11,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull NestedScrollView nestedScrollView2,
      @NonNull RecyclerView rvMulti, @NonNull RecyclerView rvSingle, @NonNull TextView textView13,
      @NonNull TextView textView131, @NonNull TextView textView25, @NonNull TextView textView26,
      @NonNull TextView textView27, @NonNull TextView textView29, @NonNull TextView textView30,
      @NonNull TextView textView31, @NonNull TextView textView32, @NonNull TextView tvAllParse,
      @NonNull TextView tvErrorOnly, @NonNull TextView tvErrorParse, @NonNull TextView tvReBack,
      @NonNull TextView tvResultErrorNum, @NonNull TextView tvResultRightNum,
      @NonNull TextView tvResultScore, @NonNull View view, @NonNull View view1,
      @NonNull View viewCorrect, @NonNull View viewError, @NonNull View viewWd) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout14 = constraintLayout14;
    this.imageView11 = imageView11;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.nestedScrollView2 = nestedScrollView2;
    this.rvMulti = rvMulti;
    this.rvSingle = rvSingle;
    this.textView13 = textView13;
    this.textView131 = textView131;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.tvAllParse = tvAllParse;
    this.tvErrorOnly = tvErrorOnly;
    this.tvErrorParse = tvErrorParse;
    this.tvReBack = tvReBack;
    this.tvResultErrorNum = tvResultErrorNum;
    this.tvResultRightNum = tvResultRightNum;
    this.tvResultScore = tvResultScore;
    this.view = view;
    this.view1 = view1;
    this.viewCorrect = viewCorrect;
    this.viewError = viewError;
    this.viewWd = viewWd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, the top of the hierarchy in which every field was found.
    return rootView;
  }

  @NonNull
  public static ActivityAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout parameters from the XML are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the addView below
    // does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_answer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // The labeled block replaces a chain of nested ifs: each null result breaks out with id still
    // set to the failed lookup.
    missingId: {
      id = R.id.cardView;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // local's type, so an id found on a view of another class throws ClassCastException instead
      // of breaking out.
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = rootView.findViewById(id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.constraintLayout14;
      ConstraintLayout constraintLayout14 = rootView.findViewById(id);
      if (constraintLayout14 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = rootView.findViewById(id);
      if (nestedScrollView2 == null) {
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

      // textView131 and textView13 are separate ids; if both are missing, this order makes
      // textView13 the one reported.
      id = R.id.textView131;
      TextView textView131 = rootView.findViewById(id);
      if (textView131 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = rootView.findViewById(id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = rootView.findViewById(id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = rootView.findViewById(id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = rootView.findViewById(id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.tvAllParse;
      TextView tvAllParse = rootView.findViewById(id);
      if (tvAllParse == null) {
        break missingId;
      }

      id = R.id.tvErrorOnly;
      TextView tvErrorOnly = rootView.findViewById(id);
      if (tvErrorOnly == null) {
        break missingId;
      }

      id = R.id.tvErrorParse;
      TextView tvErrorParse = rootView.findViewById(id);
      if (tvErrorParse == null) {
        break missingId;
      }

      id = R.id.tvReBack;
      TextView tvReBack = rootView.findViewById(id);
      if (tvReBack == null) {
        break missingId;
      }

      id = R.id.tvResultErrorNum;
      TextView tvResultErrorNum = rootView.findViewById(id);
      if (tvResultErrorNum == null) {
        break missingId;
      }

      id = R.id.tvResultRightNum;
      TextView tvResultRightNum = rootView.findViewById(id);
      if (tvResultRightNum == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, so if tvResultScore and viewWd were both
      // absent, the message would name tvResultScore.
      id = R.id.tvResultScore;
      TextView tvResultScore = rootView.findViewById(id);
      if (tvResultScore == null) {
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

      id = R.id.viewCorrect;
      View viewCorrect = rootView.findViewById(id);
      if (viewCorrect == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = rootView.findViewById(id);
      if (viewError == null) {
        break missingId;
      }

      // Last check; reaching the return below means all thirty-one child views were found.
      id = R.id.viewWd;
      View viewWd = rootView.findViewById(id);
      if (viewWd == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; otherwise this throws
      // ClassCastException after all lookups have passed.
      return new ActivityAnswerResultBinding((ConstraintLayout) rootView, cardView,
          constraintLayout13, constraintLayout14, imageView11, linearLayout5, linearLayout6,
          linearLayout7, nestedScrollView2, rvMulti, rvSingle, textView13, textView131, textView25,
          textView26, textView27, textView29, textView30, textView31, textView32, tvAllParse,
          tvErrorOnly, tvErrorParse, tvReBack, tvResultErrorNum, tvResultRightNum, tvResultScore,
          view, view1, viewCorrect, viewError, viewWd);
    }
    // getResourceName gives the full resource name of the failed id, ending in id/ and the entry
    // name, so the message points at the exact view; it throws Resources.NotFoundException if the
    // id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
