/*
 * Binds a layout whose root is a PDFView holding an ImageView and a TextView. bind looks up the
 * two children by id and reuses the root as pdfView, so getRoot() and pdfView return the same
 * object. Construction happens only after both lookups succeed.
 */
package com.welretra.wuhan.brushquestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.welretra.wuhan.brushquestions.R;

public final class ActivityPdfactivityBinding implements ViewBinding {
  @NonNull
  private final PDFView rootView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tvPageNo;

  private ActivityPdfactivityBinding(@NonNull PDFView rootView, @NonNull ImageView ivSwitch,
      @NonNull PDFView pdfView, @NonNull TextView tvPageNo) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.pdfView = pdfView;
    this.tvPageNo = tvPageNo;
  }

  @Override
  @NonNull
  public PDFView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params only; attachment
    // happens through addView, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_pdfactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfactivityBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups search the PDFView's subtree in the order ivSwitch, then tvPageNo. The first
    // one missing leaves its id in id and exits the block.
    missingId: {
      id = R.id.ivSwitch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      // Cast rather than looked up, so it cannot trigger the missing-id path. A root of another
      // type throws ClassCastException here, after ivSwitch has already been found.
      PDFView pdfView = (PDFView) rootView;

      id = R.id.tvPageNo;
      TextView tvPageNo = rootView.findViewById(id);
      if (tvPageNo == null) {
        break missingId;
      }

      return new ActivityPdfactivityBinding((PDFView) rootView, ivSwitch, pdfView, tvPageNo);
    }
    // The message carries the package:id/name form of the failed id, which getResourceName derives
    // from the numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
