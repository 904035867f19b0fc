/*
 * Covers the offline cloud screen opened from the practice tab. It checks the chapter and paper
 * lists for the chosen subject, the download and delete of offline packages per row, the offline
 * mask, and a download that fails. A package is kept in mmkv under the item's id, and a row shows
 * as downloaded by both its trash icon and its status drawable, which downloaded checks together.
 * Each test starts fresh and signed in. cloud waits for the banners before opening the screen,
 * then waits for the second paper. The h1000dp qualifier runs every test on a 1000dp-high screen.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.appViewModel
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.data.response.BqContentBean
import com.welretra.wuhan.brushquestions.testing.AppDriver
import com.welretra.wuhan.brushquestions.testing.AppDriver.click
import com.welretra.wuhan.brushquestions.testing.AppDriver.settle
import com.welretra.wuhan.brushquestions.testing.AppDriver.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import rxhttp.wrapper.utils.GsonUtil
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class OffLineCloudJobsTest {
    /**
     * The chapter titles the default subject lists, in order.
     */
    private val chapters = listOf("第一章 计算机概述", "第二章 操作系统", "第三章 计算机网络")
    /**
     * The paper titles shown under "历年真题".
     */
    private val papers = listOf("2022年计算机基础真题", "2021年计算机基础真题")

    @Before
    fun signIn() {
        AppDriver.freshStart()
        AppDriver.signedIn()
    }

    /** The screen as opened from the practice tab once its banners have come. */
    private fun cloud(): Activity =
        fromPracticeTab(R.id.llOutlyingCloud) { settle { appViewModel.banner.value != null } }.also { settle { papers[1] in texts(it) } }

    /** Whether the row titled [title] shows as downloaded: its icon says so and its trash can shows. */
    private fun downloaded(activity: Activity, title: String): Boolean {
        // Finds the view whose only text is the title, and takes its parent as the row.
        val row = AppDriver.find(activity.window.decorView) { it.isShown && texts(it) == listOf(title) }!!.parent as View
        val done = row.findViewById<View>(R.id.ivFileDel).isShown
        // The status icon must agree with the trash can: ic_off_yes when it shows, ic_off_no
        // otherwise.
        assertEquals(if (done) R.drawable.ic_off_yes else R.drawable.ic_off_no,
            shadowOf(row.findViewById<ImageView>(R.id.ivDownLoadStatus).drawable).createdFromResId)
        return done
    }

    private fun goOffline() {
        val app = RuntimeEnvironment.getApplication()
        // Clearing the active network leaves the app with no connection for what follows.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
    }

    @Test
    fun browsesChaptersAndPapersOfTheChosenSubjectWithWhatIsDownloaded() {
        // An mmkv entry is what marks a package as downloaded. With this entry in place, the
        // second paper is expected to show as downloaded.
        mmkv.encode("9003", "{}")
        val cloud = cloud()
        assertTrue(texts(cloud).containsAll(listOf("离线云", "计算机基础", "章节真题", "历年真题") + chapters))
        // Online, the mask over the list stays hidden.
        assertFalse(cloud.findViewById<View>(R.id.llMasker).isShown)
        (AppDriver.find(cloud.findViewById(R.id.banner)) { it is RecyclerView } as RecyclerView).getChildAt(0).performClick()
        // The first banner opens WebActivity with a WEB_URL that ends in /page/about.
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("WEB_URL")!!.endsWith("/page/about"))
        click(cloud, "历年真题")
        assertEquals(listOf(false, true), papers.map { downloaded(cloud, it) })
        // Both papers fit on one page, so the list ends in its footer.
        assertTrue("No More Data" in texts(cloud))

        click(cloud, "切换科目")
        // The subject switch is started for a result. The picked subject comes back through
        // receiveResult, and the lists then reload for it.
        val started = shadowOf(cloud).nextStartedActivityForResult
        val pick = AppDriver.open(started.intent)
        settle { "程序设计基础" in texts(pick) }
        click(pick, "程序设计基础")
        pick.findViewById<View>(R.id.tvItemSubSubmit).performClick()
        shadowOf(cloud).receiveResult(started.intent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        settle { "第一章 算法与程序" in texts(cloud) }
        assertTrue("程序设计基础" in texts(cloud))
        // After the switch, the old subject's papers are gone from the screen.
        assertTrue(papers.none { it in texts(cloud) })
    }

    @Test
    fun downloadsAChapterWithItsImagesAndAPaperThenDeletesOne() {
        val cloud = cloud()
        tapRow(cloud, chapters[0], R.id.ivDownLoadStatus)
        settle { ShadowToast.getTextOfLatestToast() == "下载完成" }
        assertTrue(downloaded(cloud, chapters[0]))
        // The package holds the chapter and every question of its sections; the image is kept on the device.
        settle { GsonUtil.fromJson(mmkv.decodeString("1011"), BqContentBean::class.java).subject_list.any { it.subject.attachmentLocal != null } }
        // The chapter package is stored under its id 1011 and holds the six questions from its
        // sections. Question 2's image file is saved and is not empty.
        val pack = GsonUtil.fromJson(mmkv.decodeString("1011"), BqContentBean::class.java)
        assertEquals(1011, pack.cate!!.id)
        assertEquals(listOf(1, 2, 3, 4, 5, 6), pack.subject_list.map { it.subject.id }.sorted())
        assertTrue(File(pack.subject_list.first { it.subject.id == 2 }.subject.attachmentLocal!!).length() > 0)

        click(cloud, "历年真题")
        // The toast is reset so that the wait below cannot pass on the chapter's earlier "下载完成".
        ShadowToast.reset()
        tapRow(cloud, papers[0], R.id.ivDownLoadStatus)
        settle { ShadowToast.getTextOfLatestToast() == "下载完成" }
        assertTrue(downloaded(cloud, papers[0]))
        // The paper package is stored under 9001, which is also its exam id.
        assertEquals(9001, GsonUtil.fromJson(mmkv.decodeString("9001"), BqContentBean::class.java).exam!!.id)

        // Deleting the paper removes only its own key and leaves the chapter's package in place.
        tapRow(cloud, papers[0], R.id.ivFileDel)
        assertFalse(downloaded(cloud, papers[0]))
        assertNull(mmkv.decodeString("9001"))
        assertTrue(mmkv.decodeString("1011") != null)
    }

    @Test
    fun offlineTheMaskShowsAndADownloadIsRefused() {
        // goOffline is handed to fromPracticeTab, so the screen opens with no network.
        val cloud = fromPracticeTab(R.id.llOutlyingCloud, ::goOffline)
        settle { chapters[0] in texts(cloud) }
        // Offline, the mask shows over the list.
        assertTrue(cloud.findViewById<View>(R.id.llMasker).isShown)
        // The mask lies over the list; the list under it still refuses a download with its message.
        val firstDownload = AppDriver.find(cloud.window.decorView) { it.id == R.id.ivDownLoadStatus }!!
        // Tapping a download under the mask still gets the network message and shows no progress
        // dialog.
        firstDownload.performClick()
        settle()
        assertEquals("下载失败，请检查网络", ShadowToast.getTextOfLatestToast())
        assertNull(AppDriver.dialog())
    }

    @Test
    fun aDownloadThatFailsSaysSoAndTakesTheSpinnerAway() {
        val cloud = cloud()
        val server = System.getProperty("app.server.url")
        System.setProperty("app.server.url", "http://127.0.0.1:1")
        try {
            tapRow(cloud, chapters[0], R.id.ivDownLoadStatus)
            settle { ShadowToast.getTextOfLatestToast() == "网络连接不可用，请检查网络设置" }
        } finally {
            System.setProperty("app.server.url", server)
        }
        // After the failure, the progress dialog is gone, the row is not marked as downloaded and
        // nothing is stored under 1011.
        assertNull(AppDriver.dialog())
        assertFalse(downloaded(cloud, chapters[0]))
        assertNull(mmkv.decodeString("1011"))
    }
}
