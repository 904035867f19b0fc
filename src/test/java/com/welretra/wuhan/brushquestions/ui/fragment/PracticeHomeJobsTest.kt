/*
 * Robolectric tests of the practice tab's home fragment, BQFragment, against the seeded mock
 * server. They cover the user header, parent and child subject switching online and offline, a
 * further-divided section, per-subject offline papers, the banner link, the message bell and the
 * avatar. Each test takes the MainActivity from practiceTab() and reads views through home() and
 * text(). It drives the server and the network through AppDriver and PracticeDriver. Calling
 * offline() before a resume or a switch checks that stored data alone can fill the screen.
 */
package com.welretra.wuhan.brushquestions.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.data.repository.UserRepository
import com.welretra.wuhan.brushquestions.data.response.Category
import com.welretra.wuhan.brushquestions.testing.AppDriver
import com.welretra.wuhan.brushquestions.testing.AppDriver.click
import com.welretra.wuhan.brushquestions.testing.AppDriver.find
import com.welretra.wuhan.brushquestions.testing.AppDriver.settle
import com.welretra.wuhan.brushquestions.ui.activity.MainActivity
import com.welretra.wuhan.brushquestions.ui.activity.MsgListActivity
import com.welretra.wuhan.brushquestions.ui.activity.PracticeDriver.download
import com.welretra.wuhan.brushquestions.ui.activity.PracticeDriver.offline
import com.welretra.wuhan.brushquestions.ui.activity.PracticeDriver.online
import com.welretra.wuhan.brushquestions.ui.activity.PracticeDriver.pickSubject
import com.welretra.wuhan.brushquestions.ui.activity.PracticeDriver.practiceTab
import com.welretra.wuhan.brushquestions.ui.activity.PracticeDriver.resume
import com.welretra.wuhan.brushquestions.ui.activity.PracticeDriver.row
import com.welretra.wuhan.brushquestions.ui.activity.WebActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import server.Node

/** The practice tab's home: the user, the subjects, messages and the banner. */
@RunWith(RobolectricTestRunner::class)
class PracticeHomeJobsTest {
    /**
     * The root view of the first BQFragment; requireView throws if that fragment has no view yet.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.first { it is BQFragment }.requireView()

    private fun text(main: MainActivity, id: Int) = home(main).findViewById<TextView>(id).text.toString()

    @Test
    fun theHomeShowsTheUserTheirSubjectsUnreadMessagesAndBanner() {
        val main = practiceTab()

        assertEquals("已学习0天", text(main, R.id.tvBqLearned))
        assertEquals("计算机类", text(main, R.id.tvCurrentPpp))
        assertEquals("计算机基础", text(main, R.id.tvCurrentSubject))
        // The third chapter's row counts 0 answered out of its 3 questions.
        assertEquals("0/3题", row(main, "第三章 计算机网络")!!.findViewById<TextView>(R.id.tvRows).text)
        // The unread count is the dot view's text, here 3.
        assertEquals("3", text(main, R.id.ivBqMsgDot))
        val banner = home(main).findViewById<View>(R.id.banner)
        assertEquals(2, (find(banner) { it is ViewPager2 } as ViewPager2).adapter!!.itemCount)
        // The category tree cached in mmkv under HomeCategory reaches down to section names.
        assert(mmkv.decodeString("HomeCategory")!!.contains("第一节 计算机的发展"))
    }

    @Test
    fun switchingTheParentSubjectShowsItsFirstChildsChaptersAlsoAfterAResumeOffline() {
        val main = practiceTab()
        // The download comes before offline(), so after the resume only stored data can fill 第一章
        // 管理与管理者.
        download(2011)

        chooseEconomics(main)

        assertEquals("经管类", text(main, R.id.tvCurrentPpp))
        assertEquals("管理学原理", text(main, R.id.tvCurrentSubject))
        offline()
        resume(main)
        assertNotNull(row(main, "第一章 管理与管理者"))
    }

    @Test
    fun theSubjectPopupFollowsTheSubjectsWhenTheyLoadAgain() {
        val main = practiceTab()
        home(main).findViewById<View>(R.id.frameLayout).performClick()
        settle()
        // The first popup is closed here; chooseEconomics opens it again after the reload, so the
        // pick must use the new order.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.dismiss()
        // The server lists its subjects in another order when the network comes back.
        (AppDriver.serverStore().seed.subjects as MutableList).reverse()
        // Turning the network off and straight back on makes the tab load the reversed subjects.
        online(offline())
        val bq = main.supportFragmentManager.fragments.first { it is BQFragment }
        // categoryList is private, so it is read by reflection until its first entry shows the
        // reversed order.
        settle { ReflectionHelpers.getField<List<Category>>(bq, "categoryList").first().name == "经管类" }

        chooseEconomics(main)
        assertEquals("经管类", text(main, R.id.tvCurrentPpp))
    }

    @Test
    fun aPartOfASectionDividedFurtherOpensItsOwnListAndKeepsItsSection() {
        val main = practiceTab()
        val part = Node(101211, "知识点一", children = listOf(Node(1012111, "要点一")))
        // children is set through reflection, so server node 10121 now holds part 101211 with its
        // own child 1012111. The resume then loads the tab again.
        Node::class.java.getDeclaredField("children").apply { isAccessible = true }.set(AppDriver.serverStore().nodes.getValue(10121), listOf(part))
        resume(main)
        // The test clicks the chapter, then the section, then the part, settling after each. The
        // part's own list must still show the part's row.
        for (name in listOf("第二章 操作系统", "第一节 操作系统概念", "知识点一")) {
            row(main, name)!!.performClick()
            settle()
        }
        assertNotNull(row(main, "知识点一"))
    }

    @Test
    fun offlineEachSubjectListsItsOwnDownloadedPapers() {
        val main = practiceTab()
        download(9003, chapter = false)
        click(main, "历年真题")
        settle { row(main, "2021年计算机基础真题") != null }
        click(main, "切换科目")
        pickSubject(main, "程序设计基础")
        // The paper belongs to 计算机基础, so its row disappears under 程序设计基础. Offline and back on
        // 计算机基础, it must come back from the downloaded copy.
        settle { row(main, "2021年计算机基础真题") == null }

        offline()
        click(main, "切换科目")
        pickSubject(main, "计算机基础")
        assertNotNull(row(main, "2021年计算机基础真题"))
    }

    /** Picks 经管 in the parent subject popup and waits for its chapters. */
    private fun chooseEconomics(main: MainActivity) {
        home(main).findViewById<View>(R.id.frameLayout).performClick()
        settle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        var choice = find(popup) { it is TextView && it.text == "经管" }!!
        // Walks up from the matched text to the item view whose parent is the popup's
        // RecyclerView, and clicks that item.
        while (choice.parent !is RecyclerView) choice = choice.parent as View
        choice.performClick()
        // Returns once the first chapter of 经管's first child subject is listed.
        settle { row(main, "第一章 管理与管理者") != null }
    }

    @Test
    fun switchingTheChildSubjectOnline() {
        val main = practiceTab()

        click(main, "切换科目")
        pickSubject(main, "程序设计基础")
        settle { row(main, "第一章 算法与程序") != null }

        assertEquals("程序设计基础", text(main, R.id.tvCurrentSubject))
        // The previous subject's first chapter must no longer be listed.
        assertNull(row(main, "第一章 计算机概述"))
    }

    @Test
    fun switchingTheChildSubjectOfflineFromTheCachedCategories() {
        val main = practiceTab()
        // The download precedes offline(), so the switch can only use the cached categories and
        // chapters.
        download(1021)
        offline()

        click(main, "切换科目")
        pickSubject(main, "程序设计基础")

        assertEquals("程序设计基础", text(main, R.id.tvCurrentSubject))
        assertNotNull(row(main, "第一章 算法与程序"))
    }

    @Test
    fun thePracticeBannerOpensItsLink() {
        val main = practiceTab()

        val banner = home(main).findViewById<View>(R.id.banner)
        (find(banner) { it is RecyclerView } as RecyclerView).getChildAt(0).performClick()

        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("每日一练", web.getStringExtra("WEB_TITLE"))
        // Only the end of the URL is checked.
        assert(web.getStringExtra("WEB_URL")!!.endsWith("/page/about"))
    }

    @Test
    fun theBellMarksEveryMessageReadAndOpensThem() {
        val main = practiceTab()

        home(main).findViewById<View>(R.id.ivBqMsg).performClick()
        // peekNextStartedActivity leaves the intent queued, so AppDriver.next() can still take it.
        settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }

        assertEquals(MsgListActivity::class.java, AppDriver.next()!!.javaClass)
        assertFalse(home(main).findViewById<View>(R.id.ivBqMsgDot).isShown)
        // Asks the server directly: no unread notices remain after the bell is clicked.
        assertEquals(0, runBlocking { UserRepository.getNoReadNoticeNum().await() }.no_read_num)
    }

    @Test
    fun theAvatarOpensTheMineTab() {
        val main = practiceTab()

        home(main).findViewById<View>(R.id.ivBqLearned).performClick()
        settle()

        // The avatar moves the main pager to page index 2.
        assertEquals(2, main.findViewById<ViewPager2>(R.id.mainViewPager).currentItem)
    }
}
