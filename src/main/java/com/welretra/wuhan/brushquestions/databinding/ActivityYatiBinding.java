/*
 * Binds activity_yati, whose LinearLayout root holds a RecyclerView and three TextViews that the
 * binding exposes as final fields. inflate always passes the result to bind. bind searches for
 * rvYati, textView3, tvCurrentSubject and tvSwitchSubject in that order. It stops at the first one
 * not found and reports that view's resource name in a NullPointerException.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welretra.wuhan.brushquestions.R;

public final class ActivityYatiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvYati;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvCurrentSubject;

  @NonNull
  public final TextView tvSwitchSubject;

  private ActivityYatiBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvYati,
      @NonNull TextView textView3, @NonNull TextView tvCurrentSubject,
      @NonNull TextView tvSwitchSubject) {
    this.rootView = rootView;
    this.rvYati = rvYati;
    this.textView3 = textView3;
    this.tvCurrentSubject = tvCurrentSubject;
    this.tvSwitchSubject = tvSwitchSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYatiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYatiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false. Here it is used just to give the root
    // its LayoutParams, and the addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_yati, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYatiBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rvYati;
      RecyclerView rvYati = rootView.findViewById(id);
      if (rvYati == null) {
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

      // Reached only when all four lookups returned non-null. The cast assumes the layout's root
      // element is a LinearLayout, matching the return type of getRoot.
      return new ActivityYatiBinding((LinearLayout) rootView, rvYati, textView3, tvCurrentSubject,
          tvSwitchSubject);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // name rather than a number. If the id has no resource entry, that call throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
