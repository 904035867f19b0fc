/*
 * Exercises the documents tab of MainActivity: the past-paper list with download, open and offline
 * delete, the favourite-question PDFs, the Yati activation dialog, and tab building when the
 * network returns after an offline start. documentsTab launches the app through AppDriver.follow
 * and taps the bottom item. row and tap find views by their shown text, and home returns the
 * HomeFragment's root view. Downloads land under Download/Zwsst on external storage, and
 * PDFActivity is checked against the saved file.
 */
package com.welretra.wuhan.brushquestions.ui.fragment

import android.app.Activity
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.appViewModel
import com.welretra.wuhan.brushquestions.app.event.AppSubCate
import com.welretra.wuhan.brushquestions.data.repository.BQContentRepository
import com.welretra.wuhan.brushquestions.data.repository.BQRepository
import com.welretra.wuhan.brushquestions.data.repository.HomeRepository
import com.welretra.wuhan.brushquestions.testing.AppDriver
import com.welretra.wuhan.brushquestions.ui.activity.MainActivity
import com.welretra.wuhan.brushquestions.ui.activity.PDFActivity
import com.welretra.wuhan.brushquestions.ui.activity.PracticeDriver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import rxhttp.wrapper.exception.ParseException
import java.io.File

/** The documents tab: past papers, the favourite and wrong-question PDFs, and the Yati banner. */
@RunWith(RobolectricTestRunner::class)
class DocumentsJobsTest {

    @Before
    fun signedIn() {
        AppDriver.freshStart()
        // mediaStore is set up between the reset and sign-in, before any download writes to
        // external storage.
        AppDriver.mediaStore()
        AppDriver.signedIn()
    }

    @Test
    fun pastPapersAreListedDownloadedOpenedAndListedOffline() {
        val main = documentsTab()
        val title = "2022年计算机基础真题（含解析）"
        // The download count appears only online; the message argument lists the texts on screen
        // when it fails.
        assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).contains("下载12次"))

        row(main, title).findViewById<View>(R.id.ivDownLoadStatus).performClick()
        AppDriver.settle { ShadowToast.getTextOfLatestToast() == "下载完成" }
        val saved = File(Environment.getExternalStorageDirectory(), "Download/Zwsst/$title.pdf")
        // The saved file must start with the %PDF header.
        assertTrue(saved.readText().startsWith("%PDF"))

        row(main, title).performClick()
        val pdf = AppDriver.next() as PDFActivity
        // PDFActivity opens the same bytes that were saved, as a single page.
        assertEquals(saved.readText(), File(pdf.path).readText())
        assertTrue(AppDriver.texts(pdf).contains("1/1"))

        PracticeDriver.offline()
        // Switching to another tab and back rebuilds the document list from the offline state,
        // with no download counts.
        tap(main, "刷题")
        tap(main, "文档")
        assertFalse(AppDriver.texts(main).contains("下载12次"))
        row(main, title).findViewById<View>(R.id.ivFileDel).performClick()
        AppDriver.settle()
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // Deleting removes both the file and the row.
        assertFalse(saved.exists())
        assertFalse(AppDriver.texts(main).contains(title))
    }

    @Test
    fun favouritePdfsAreListedDownloadedOpenedAndDeleted() {
        // A question is favourited and exported as a PDF of subject 101 before the tab is opened,
        // so the list has an entry.
        runBlocking {
            BQContentRepository.favorite(1, "normal").await()
            BQRepository.exportFavoriteToPdf(101, "1").await()
        }
        val main = documentsTab()
        tap(main, "收藏夹")
        val title = AppDriver.texts(main).first { it.startsWith("收藏夹-计算机基础-") }

        row(main, title).findViewById<View>(R.id.ivDownLoadStatus).performClick()
        AppDriver.settle { ShadowToast.getTextOfLatestToast() == "下载完成" }
        // Favourite PDFs are saved in a Collection subfolder.
        assertTrue(File(Environment.getExternalStorageDirectory(), "Download/Zwsst/Collection/$title.pdf").exists())
        row(main, title).performClick()
        assertTrue(File((AppDriver.next() as PDFActivity).path).readText().startsWith("%PDF"))

        (row(main, title).parent as View).findViewById<View>(R.id.tvYaTiDel).performClick()
        // The first text on screen is the confirmation message asking to regenerate.
        assertEquals(main.getString(R.string.need_to_regenerate), AppDriver.texts(main)[0])
        AppDriver.click(main, "确定")
        AppDriver.settle { !AppDriver.texts(main).contains(title) }
        val listed = runBlocking { runCatching { HomeRepository.getMyFavoritePdfList(1, 10, 101).await() } }
        // After deletion the server's favourite PDF list fails to parse, with error code 99999.
        assertEquals("99999", (listed.exceptionOrNull() as ParseException).errorCode)
    }

    @Test
    fun theYatiBannerAsksForAnActivationCodeThatTheServerRefuses() {
        val main = documentsTab()
        val banner = main.findViewById<View>(R.id.banner)
        // Taps the first view inside the banner that has a click listener.
        AppDriver.find(banner) { it.hasOnClickListeners() }!!.performClick()
        AppDriver.settle()
        assertEquals("请输入激活码", AppDriver.texts(main)[0])

        ShadowToast.reset()
        AppDriver.click(main, "激活")
        // Confirming with an empty field shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast())
        AppDriver.find(AppDriver.dialog()!!.window!!.decorView) { it is EditText }.let { (it as EditText).setText("VIP-2024") }
        AppDriver.click(main, "激活")
        AppDriver.settle { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("激活码无效", ShadowToast.getTextOfLatestToast())
        // A refused code shows a toast, while the dialog stays open and no screen is started.
        assertTrue(AppDriver.dialog()!!.isShowing)
        assertNull(AppDriver.next())
    }

    @Test
    fun theTabsAreBuiltWhenTheNetworkComesAfterAnOfflineStart() {
        val network = PracticeDriver.offline()
        // The app starts offline, and follow is given 6000ms to get from the launcher to
        // MainActivity.
        val main = AppDriver.follow(AppDriver.launch(), 6000) as MainActivity
        main.findViewById<View>(R.id.navigationFile).performClick()
        AppDriver.settle()
        PracticeDriver.online(network)
        // Once the network returns, the home pager gets its adapter.
        AppDriver.settle { home(main).findViewById<ViewPager2>(R.id.viewpager2).adapter != null }
    }

    @Test
    fun theNetworkComingBackAsTheTabsAreBuiltLoadsThePapers() {
        val network = PracticeDriver.offline()
        val main = AppDriver.follow(AppDriver.launch(), 6000) as MainActivity
        main.findViewById<View>(R.id.navigationFile).performClick()
        AppDriver.settle()
        // The app hears of the network after the subject has built the tabs, before their pages are laid out.
        PracticeDriver.online(network) { appViewModel.subject.value = AppSubCate(cateId = 101) }
        AppDriver.settle { "下载12次" in AppDriver.texts(main) }
    }

    @Test
    fun retryingASwitchedSubjectsEmptyListReloadsThatSubject() {
        val main = documentsTab() as MainActivity
        AppDriver.settle { "下载12次" in AppDriver.texts(main) }
        home(main).findViewById<View>(R.id.tvSwitchSubject).performClick()
        PracticeDriver.pickSubject(main, "程序设计基础")
        AppDriver.settle { AppDriver.texts(home(main)).any { it.startsWith("暂无数据") } }

        var empty = AppDriver.find(home(main)) { it is TextView && it.isShown && it.text.startsWith("暂无数据") }!!
        // Climbs from the empty-state text to its nearest clickable ancestor, which handles the
        // retry.
        while (!empty.isClickable) empty = empty.parent as View
        empty.performClick()
        AppDriver.settle(2000)
        // The retry reloads the switched subject, so subject 101's papers stay off screen.
        assertFalse(AppDriver.texts(home(main)).contains("下载12次"))
    }

    /**
     * The view of the first HomeFragment; it throws if there is none or its view is not created
     * yet.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()

    private fun documentsTab(): Activity {
        // Follows the launch through to the main screen before the documents item is tapped.
        val main = AppDriver.follow(AppDriver.launch())
        main.findViewById<View>(R.id.navigationFile).performClick()
        AppDriver.settle()
        return main
    }

    /** Taps the tab or the bottom-navigation item that carries this label. */
    private fun tap(activity: Activity, label: String) {
        var view: View? = AppDriver.find(activity.window.decorView) { it is TextView && it.isShown && it.text == label }
        // Climbs to the first clickable ancestor of the label. The !! then fails if none is found.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        AppDriver.settle()
    }

    /** The shown list row whose title is [title]. */
    private fun row(activity: Activity, title: String): View =
        AppDriver.find(activity.window.decorView) {
            // A row is a shown clRootView whose tvFileTitle matches. A missing row fails with the
            // texts that were on screen.
            it.id == R.id.clRootView && it.isShown && it.findViewById<TextView>(R.id.tvFileTitle).text == title
        } ?: throw AssertionError("no row \"$title\" in ${AppDriver.texts(activity)}")
}
