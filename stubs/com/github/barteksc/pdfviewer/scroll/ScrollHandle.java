// Stand-in for AndroidPdfViewer's ScrollHandle: the type of the optional scroll handle.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
