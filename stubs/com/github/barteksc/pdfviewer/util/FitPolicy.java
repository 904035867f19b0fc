// Stand-in for AndroidPdfViewer's FitPolicy: how pages would fit the view.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
