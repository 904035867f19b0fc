/*
 * Holds typed references to the views of the activity_person_info layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which hand the new tree to bind, or passes an already built tree straight to bind. bind
 * looks up thirty views by id in a fixed order and stops at the first absent one. It calls the
 * private constructor only after every lookup has succeeded, so each public field of a returned
 * instance points at a view that was found. The instance holds no other state, and getRoot returns
 * the tree's top view.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class ActivityPersonInfoBinding implements ViewBinding {
  /**
   * Top of the tree, typed as NestedScrollView because bind casts the view it receives to that
   * class; it is private and reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and assigned once by the constructor, and bind passes in only views
   * whose lookup returned non-null, so the NonNull marks hold for every instance a caller can
   * obtain.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ImageView imageView114;

  @NonNull
  public final ImageView imageView1141;

  @NonNull
  public final ImageView imageView1142;

  @NonNull
  public final ImageView imageView1143;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivUserImg;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The three radio button fields come from the ids rb_man, rb_secret and rb_women; the field
   * names drop the underscores, so search the layout by the id form.
   */
  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbSecret;

  @NonNull
  public final RadioButton rbWomen;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView1121;

  @NonNull
  public final TextView textView1122;

  @NonNull
  public final TextView textView1123;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWx;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor only stores references and does no lookup or checking of its own.
   */
  private ActivityPersonInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ConstraintLayout constraintLayout7, @NonNull ImageView imageView114,
      @NonNull ImageView imageView1141, @NonNull ImageView imageView1142,
      @NonNull ImageView imageView1143, @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull ImageView ivUserImg, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbMan,
      @NonNull RadioButton rbSecret, @NonNull RadioButton rbWomen, @NonNull TextView textView112,
      @NonNull TextView textView1121, @NonNull TextView textView1122, @NonNull TextView textView1123,
      @NonNull TextView textView13, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView tvAge, @NonNull TextView tvCity, @NonNull TextView tvQQ,
      @NonNull TextView tvUserName, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.imageView114 = imageView114;
    this.imageView1141 = imageView1141;
    this.imageView1142 = imageView1142;
    this.imageView1143 = imageView1143;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.ivUserImg = ivUserImg;
    this.radioGroup = radioGroup;
    this.rbMan = rbMan;
    this.rbSecret = rbSecret;
    this.rbWomen = rbWomen;
    this.textView112 = textView112;
    this.textView1121 = textView1121;
    this.textView1122 = textView1122;
    this.textView1123 = textView1123;
    this.textView13 = textView13;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvQQ = tvQQ;
    this.tvUserName = tvUserName;
    this.tvWx = tvWx;
  }

  /**
   * Returns the same view that was passed to bind, so for an instance made by inflate it is the
   * layout's own top view, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater builds no LayoutParams from the root element's
   * layout_ attributes; use the three-argument form when those attributes must take effect.
   */
  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so it can build LayoutParams of the parent's type from the
   * root's layout_ attributes. The inflater is always told not to attach, and attaching is done by
   * addView instead, so the view handed to bind is the layout root rather than the parent. parent
   * may be null only when attachToParent is false, because addView is called on it otherwise.
   */
  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the new view is left inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, whether it came from inflate or from
   * elsewhere. findViewById checks rootView itself and then its descendants. Each result is cast
   * to the type of its local variable, so a view of another class under a matching id throws
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // id is set before every lookup, and the block is left only by break or return, so the code
    // after the block always sees the id whose lookup just failed. For example, if both tvAge and
    // tvWx are absent, tvAge is the one reported because its check comes first.
    missingId: {
      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = rootView.findViewById(id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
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

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = rootView.findViewById(id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = rootView.findViewById(id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = rootView.findViewById(id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.imageView114;
      ImageView imageView114 = rootView.findViewById(id);
      if (imageView114 == null) {
        break missingId;
      }

      id = R.id.imageView1141;
      ImageView imageView1141 = rootView.findViewById(id);
      if (imageView1141 == null) {
        break missingId;
      }

      id = R.id.imageView1142;
      ImageView imageView1142 = rootView.findViewById(id);
      if (imageView1142 == null) {
        break missingId;
      }

      id = R.id.imageView1143;
      ImageView imageView1143 = rootView.findViewById(id);
      if (imageView1143 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.ivUserImg;
      ImageView ivUserImg = rootView.findViewById(id);
      if (ivUserImg == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_man;
      RadioButton rbMan = rootView.findViewById(id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_secret;
      RadioButton rbSecret = rootView.findViewById(id);
      if (rbSecret == null) {
        break missingId;
      }

      id = R.id.rb_women;
      RadioButton rbWomen = rootView.findViewById(id);
      if (rbWomen == null) {
        break missingId;
      }

      id = R.id.textView112;
      TextView textView112 = rootView.findViewById(id);
      if (textView112 == null) {
        break missingId;
      }

      id = R.id.textView1121;
      TextView textView1121 = rootView.findViewById(id);
      if (textView1121 == null) {
        break missingId;
      }

      id = R.id.textView1122;
      TextView textView1122 = rootView.findViewById(id);
      if (textView1122 == null) {
        break missingId;
      }

      id = R.id.textView1123;
      TextView textView1123 = rootView.findViewById(id);
      if (textView1123 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      TextView tvQQ = rootView.findViewById(id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed; the cast still throws ClassCastException if
      // the top view is not a NestedScrollView, even when every child was found.
      return new ActivityPersonInfoBinding((NestedScrollView) rootView, constraintLayout1,
          constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5,
          constraintLayout6, constraintLayout7, imageView114, imageView1141, imageView1142,
          imageView1143, imageView8, imageView9, ivUserImg, radioGroup, rbMan, rbSecret, rbWomen,
          textView112, textView1121, textView1122, textView1123, textView13, textView8, textView9,
          tvAge, tvCity, tvQQ, tvUserName, tvWx);
    }
    // getResourceName returns the full name in package:type/entry form, ending in ":id/rb_secret"
    // when that button is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: the views already found are dropped, and the
    // caller gets only this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
