/*
 * Drives the document screens through Robolectric. The Yati list downloads a PDF into shared
 * storage, and the test then reopens that PDF with no network. Separately, the PDF viewer shows
 * its page count, turns a page on a fling, switches orientation and hands the file to a share
 * sheet. Each test starts from a fresh, signed-in app and opens screens through AppDriver, then
 * settles before it asserts. viewer, share and fling hold the steps the two viewer tests have in
 * common.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.testing.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Pdf
import java.io.File

/** The Yati documents, behind the activation check, and the PDF viewer with its share sheet. */
@RunWith(RobolectricTestRunner::class)
class DocumentViewerJobsTest {
    /**
     * The application context that serves for intents, system services and the storage directories
     * below.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signedIn() {
        // freshStart comes first, so the media store and sign-in that follow are set up on an app
        // with nothing left over.
        AppDriver.freshStart()
        AppDriver.mediaStore()
        AppDriver.signedIn()
    }

    @Test
    fun yatiDocumentsAreListedDownloadedAndOpenedOffline() {
        // The chosen category goes into mmkv before the screen opens, so it is already in place
        // when the list loads.
        mmkv.encode("cate_id_key", 101)
        mmkv.encode("cate_name_key", "计算机基础")
        val title = "计算机基础重点讲义"
        var yati = AppDriver.open(Intent(app, YatiActivity::class.java))
        AppDriver.settle { AppDriver.texts(yati).contains(title) }
        // Each row shows a download count, and this document's row reads "下载3次".
        assertTrue(AppDriver.texts(yati).contains("下载3次"))
        row(yati, title).findViewById<View>(R.id.ivDownLoadStatus).performClick()
        AppDriver.settle { ShadowToast.getTextOfLatestToast() == "下载完成" }
        // Downloads land under the shared Download/Zwsst/Yati folder, named by title. A file that
        // starts with "%PDF" has a PDF header.
        val saved = File(Environment.getExternalStorageDirectory(), "Download/Zwsst/Yati/$title.pdf")
        assertTrue(saved.readText().startsWith("%PDF"))

        // With no active network, the second open has to list the document and open it from the
        // saved copy.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        yati = AppDriver.open(Intent(app, YatiActivity::class.java))
        AppDriver.settle()
        row(yati, title).performClick()
        // The viewer was handed a path whose bytes match the downloaded file.
        assertEquals(saved.readText(), File((AppDriver.next() as PDFActivity).path).readText())
    }

    @Test
    fun aPdfShowsItsPageTurnsRotatesAndIsShared() {
        // The parent folder is made first, or writeBytes would have no directory to write into.
        val file = File(app.filesDir, "download_1/notes.pdf").apply { parentFile!!.mkdirs() }
        // Sixty lines are enough for two pages, as the "1/2" below shows.
        file.writeBytes(Pdf.write((1..60).map { "line $it" }))
        val pdf = viewer(file)
        val pageNo = pdf.findViewById<TextView>(R.id.tvPageNo)
        assertEquals("1/2", pageNo.text)
        // An upward drag on the PDF view turns to the next page.
        fling(pdf.findViewById(R.id.pdfView))
        assertEquals("2/2", pageNo.text)
        pdf.findViewById<View>(R.id.ivSwitch).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, pdf.requestedOrientation)

        // Through llWx, the share sends ACTION_SEND with the file as an EXTRA_STREAM URI. Reading
        // that URI through the content resolver gives back the same bytes.
        share(pdf, R.id.llWx)
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        val stream = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(file.readText(), app.contentResolver.openInputStream(stream)!!.reader().readText())
    }

    @Test
    fun aFileTheSystemSheetCantTakeGoesByQqWhichIsntThere() {
        // This file sits in cacheDir, not under filesDir like the one above.
        val file = File(app.cacheDir, "notes.pdf").apply { writeBytes(Pdf.write(listOf("x"))) }
        val pdf = viewer(file)
        // Choosing llQQ ends in the "分享失败" toast. Choosing llWx afterwards starts no activity at
        // all.
        share(pdf, R.id.llQQ)
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast())
        share(pdf, R.id.llWx)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    private fun viewer(file: File): PDFActivity {
        // DATA_KEY carries the local path and URL_KEY carries the remote address.
        val intent = Intent(app, PDFActivity::class.java).putExtras(bundleOf("DATA_KEY" to file.path, "URL_KEY" to "http://localhost/files/doc/1"))
        // Settling after the open lets the first page and its page label be drawn before callers
        // check them.
        return (AppDriver.open(intent) as PDFActivity).also { AppDriver.settle() }
    }

    private fun share(pdf: PDFActivity, choice: Int) {
        AppDriver.click(pdf, "分享")
        AppDriver.dialog()!!.findViewById<View>(choice).performClick()
        AppDriver.settle()
    }

    private fun fling(view: View) {
        // All three events share one down time t and arrive 10 ms apart, at x 200. The y value
        // falls from 600 to 400 to 100, so the finger moves up the screen.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 600f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 100f).forEachIndexed { i, (action, y) ->
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, action, 200f, y, 0))
        }
    }

    private fun row(activity: android.app.Activity, title: String): View =
        AppDriver.find(activity.window.decorView) {
            // A row is a clRootView whose tvFileTitle matches exactly. When none matches, the
            // error lists every text on screen, to help diagnose the failure.
            it.id == R.id.clRootView && it.findViewById<TextView>(R.id.tvFileTitle).text == title
        } ?: throw AssertionError("no row \"$title\" in ${AppDriver.texts(activity)}")
}
