// Plain stand-in for AndroidPdfViewer's PDFView (its pdfium renderer is Android-only native code): opens the file, counts its pages and reports page changes as the user flings; it draws nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class PDFView extends RelativeLayout {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern STREAM = Pattern.compile("(?<!end)stream\\r?\\n");

    private final GestureDetector gestures;
    private boolean swipeEnabled = true;
    private boolean swipeHorizontal;
    private int pageCount;
    private int currentPage = -1;
    private OnPageChangeListener onPageChangeListener;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!swipeEnabled) {
                    return false;
                }
                // Each fling moves exactly one page here, clamped by showPage, while the library
                // scrolls freely and reports the page that comes into view.
                showPage(currentPage + ((swipeHorizontal ? velocityX : velocityY) < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    private void showPage(int page) {
        page = Math.max(0, Math.min(pageCount - 1, page));
        if (page != currentPage) {
            currentPage = page;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(page, pageCount);
            }
        }
    }

    /**
     * Counts the page objects, in the file and in its compressed (Flate) streams, where PDF 1.5
     * and later may keep them.
     */
    static int countPages(byte[] pdf) {
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        int count = count(text);
        Matcher stream = STREAM.matcher(text);
        byte[] buffer = new byte[8192];
        while (stream.find()) {
            int end = text.indexOf("endstream", stream.end());
            if (end < 0) {
                break;
            }
            Inflater inflater = new Inflater();
            inflater.setInput(pdf, stream.end(), end - stream.end());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                int n;
                while ((n = inflater.inflate(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (DataFormatException notFlate) {
                out.reset();
            }
            inflater.end();
            count += count(new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
        }
        return count;
    }

    private static int count(String text) {
        int count = 0;
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            count++;
        }
        return count;
    }

    public class Configurator {

        private final File file;
        private int defaultPage;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal;
        private OnRenderListener onRenderListener;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator onRender(OnRenderListener onRenderListener) {
            this.onRenderListener = onRenderListener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        /** Nothing is drawn, so the drawing options below are taken and left unused. */
        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            return this;
        }

        public Configurator nightMode(boolean nightMode) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        /**
         * The library uses the password to open encrypted documents; this stub ignores it.
         */
        public Configurator password(String password) {
            return this;
        }

        /**
         * The library decodes the document in the background and passes failures to an error
         * listener. This stub reads the file on the calling thread, and on failure it only logs
         * and returns.
         */
        public void load() {
            byte[] pdf;
            try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                pdf = new byte[(int) in.length()];
                in.readFully(pdf);
            } catch (IOException e) {
                Log.e("PDFView", "load pdf error", e);
                return;
            }
            int pages = countPages(pdf);
            if (pages == 0) {
                Log.e("PDFView", "load pdf error: no pages in " + file);
                return;
            }
            pageCount = pages;
            currentPage = -1;
            swipeEnabled = enableSwipe;
            PDFView.this.swipeHorizontal = swipeHorizontal;
            PDFView.this.onPageChangeListener = onPageChangeListener;
            if (onRenderListener != null) {
                onRenderListener.onInitiallyRendered(pages);
            }
            showPage(defaultPage);
        }
    }
}
