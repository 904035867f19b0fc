// Stand-in for AndroidPdfViewer's OnRenderListener: told the page count once the document is open.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {

    void onInitiallyRendered(int nbPages);
}
