/*
 * Binds dialog_avtive and exposes its EditText etCode, an image view, a text view and a submit
 * view as final fields on a ConstraintLayout root. Callers get a binding through inflate, which
 * always delegates to bind, or by calling bind on an existing root. bind checks the four ids in
 * turn and, at the first one not found in the hierarchy, throws an exception naming that id.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class DialogAvtiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView tvSubmit;

  private DialogAvtiveBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull ImageView imageView6, @NonNull TextView textView38, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.imageView6 = imageView6;
    this.textView38 = textView38;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvtiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvtiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false for attachToRoot lets the inflater build LayoutParams
    // that suit the parent type. Attaching happens separately, so the view returned here is always
    // the layout's own root.
    View root = inflater.inflate(R.layout.dialog_avtive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvtiveBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = rootView.findViewById(id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null. Casting rootView assumes the
      // layout's root element is a ConstraintLayout.
      return new DialogAvtiveBinding((ConstraintLayout) rootView, etCode, imageView6, textView38,
          tvSubmit);
    }
    // Runs only after a break, when id still points at the view that was not found, so the message
    // names exactly that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
