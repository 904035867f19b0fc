/*
 * Drives the practice screens end to end under Robolectric: each test builds the practice tab with
 * practiceTab, opens a chapter through practise or a past paper through paper, answers with pick
 * and turnTo, and then checks the pager, the result screen or the local stores. paper and submit
 * are chained by most tests: paper returns the BrushQuestionsActivity that the list row opens, and
 * submit carries that same activity to the AnswerResultActivity it starts. The offline tests call
 * download before offline, so the questions and the kept answers are already in OfflineDataBase
 * when the network drops. After that, resume(main) makes the tab reload from the local copy.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.database.OfflineDataBase
import com.welretra.wuhan.brushquestions.data.repository.BQContentRepository
import com.welretra.wuhan.brushquestions.data.response.AnswerX
import com.welretra.wuhan.brushquestions.data.response.OfflineAnswerBeanItem
import com.welretra.wuhan.brushquestions.testing.AppDriver
import com.welretra.wuhan.brushquestions.testing.AppDriver.click
import com.welretra.wuhan.brushquestions.testing.AppDriver.settle
import com.welretra.wuhan.brushquestions.ui.activity.PracticeDriver.download
import com.welretra.wuhan.brushquestions.ui.activity.PracticeDriver.offline
import com.welretra.wuhan.brushquestions.ui.activity.PracticeDriver.opened
import com.welretra.wuhan.brushquestions.ui.activity.PracticeDriver.pager
import com.welretra.wuhan.brushquestions.ui.activity.PracticeDriver.pick
import com.welretra.wuhan.brushquestions.ui.activity.PracticeDriver.practiceTab
import com.welretra.wuhan.brushquestions.ui.activity.PracticeDriver.practise
import com.welretra.wuhan.brushquestions.ui.activity.PracticeDriver.resume
import com.welretra.wuhan.brushquestions.ui.activity.PracticeDriver.returns
import com.welretra.wuhan.brushquestions.ui.activity.PracticeDriver.started
import com.welretra.wuhan.brushquestions.ui.activity.PracticeDriver.row
import com.welretra.wuhan.brushquestions.ui.activity.PracticeDriver.swipe
import com.welretra.wuhan.brushquestions.ui.activity.PracticeDriver.turnTo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Practising: chapters, papers, answering, the sheet, submitting and the result. */
@RunWith(RobolectricTestRunner::class)
class PracticeJobsTest {
    /**
     * The past-paper list loads asynchronously, so settle waits until the titled row exists. The
     * row lookup right after it can then use !! safely, and the tap opens the paper.
     */
    private fun paper(main: MainActivity, title: String): BrushQuestionsActivity {
        click(main, "历年真题")
        settle { row(main, title) != null }
        row(main, title)!!.performClick()
        return opened()
    }

    /** Swipes left past the last page and submits from the dialog. */
    private fun submit(practice: BrushQuestionsActivity): AnswerResultActivity {
        // Submitting is reached only from the last page: for a five-question paper, itemCount - 1
        // is 4. The swipe from x=300 to x=20 then runs leftward, past that page, which brings up
        // the dialog holding the submit label.
        turnTo(practice, pager(practice).adapter!!.itemCount - 1)
        swipe(practice, 300f, 20f)
        click(practice, "提交答卷")
        // The cast throws ClassCastException if anything other than the result screen was started,
        // so a wrong route fails here.
        return started() as AnswerResultActivity
    }

    /**
     * Reads a TextView on the result screen by id as a plain String, ready for assertEquals
     * against literal labels.
     */
    private fun text(result: AnswerResultActivity, id: Int) = result.findViewById<TextView>(id).text.toString()

    @Test
    fun aChapterSendsEachAnswerOnLeavingItsPageAndReopensAtTheNextUnansweredQuestion() {
        // The answer is sent when its page is left, so turnTo(1) after pick is what records the
        // first answer. Leaving through the back dialog must then finish the screen.
        val main = practiceTab()
        val practice = practise(main, "第三章 计算机网络")
        pick(practice, "A")
        turnTo(practice, 1)

        practice.onBackPressed()
        click(practice, "退出答题")
        assertTrue(practice.isFinishing)
        resume(main)
        // The row counter reads "1/3题" only after the tab has refreshed from the saved answer.
        // Reopening the chapter must then land on index 1, the first unanswered question.
        settle { row(main, "第三章 计算机网络")!!.findViewById<TextView>(R.id.tvRows).text == "1/3题" }
        assertEquals(1, pager(practise(main, "第三章 计算机网络")).currentItem)
    }

    @Test
    fun aSectionPractisedOfflineFromItsChaptersPackageHoldsOnlyItsOwnQuestions() {
        val main = practiceTab()
        // A question of the other section whose path holds an id that starts with this section's id.
        download(1012) { subject_list.first { it.subject.id == 10 }.subject.full_path = "1,101,1012,101212" }
        // Answers kept from an earlier try: one for that other question, then one for question 8.
        val kept = arrayListOf(AnswerX(1, "A", "B", 10, null), AnswerX(0, "B", "B", 8, null))
        // The kept answers are stored under section id 10121, with index 0. The question whose
        // path ends in 101212 shares that id as a prefix, and the section must still not claim it.
        OfflineDataBase.setCateAnswerList(10121, OfflineAnswerBeanItem(kept, 0, 10121, 1, false))
        offline()
        resume(main)
        settle { row(main, "第二章 操作系统") != null }

        row(main, "第二章 操作系统")!!.performClick()
        settle()
        val practice = practise(main, "第一节 操作系统概念")

        // Three pages means the foreign question (subject id 10) was left out, even though an
        // answer for it is kept under this section.
        assertEquals(3, pager(practice).adapter!!.itemCount)
        turnTo(practice, 1)
        // Page 1 is question 8, and its kept answer B is restored into the fragment's dataBean.
        assertEquals(8, practice.getCurrentFragment()!!.dataBean.subject.id)
        assertEquals("B", practice.getCurrentFragment()!!.dataBean.my_answer?.user_answer)
    }

    @Test
    fun aPastPaperSubmittedOnlineShowsTheServersResultAndItsReview() {
        val main = practiceTab()
        val practice = paper(main, "2021年计算机基础真题")
        // constraintLayout is shown on the fresh paper, before any answer is picked.
        assertTrue(practice.findViewById<View>(R.id.constraintLayout).isShown)
        pick(practice, "C")

        val result = submit(practice)

        // Online, both figures come from the server's response: one question right out of five,
        // with a score label of 20.
        assertEquals("20", text(result, R.id.textView25))
        assertEquals("1/5题", text(result, R.id.tvResultRightNum))
        // The full-analysis button finishes the practice screen and opens a review of all five
        // questions with the analysis block (constraintLayout2) already shown.
        result.findViewById<View>(R.id.tvAllParse).performClick()
        settle()
        assertTrue(practice.isFinishing)
        val review = opened()
        assertEquals(5, pager(review).adapter!!.itemCount)
        assertTrue(PracticeDriver.page(review).findViewById<View>(R.id.constraintLayout2).isShown)
    }

    @Test
    fun aPaperTakenOfflineIsScoredLocally() {
        val main = practiceTab()
        download(9003, chapter = false)
        offline()
        resume(main)
        val practice = paper(main, "2021年计算机基础真题")
        // Singles 9 (C), 12 (A), 15 (B), then multis 11 and 13 (A,B,D).
        pick(practice, "C")
        turnTo(practice, 1)
        pick(practice, "B")
        turnTo(practice, 3)
        pick(practice, "A", "B", "D")
        turnTo(practice, 4)
        pick(practice, "A")

        val result = submit(practice)

        // The score comes from the answers saved in OfflineDataBase, not from the server. The test
        // leaves one single and one multiple-choice question unanswered.
        assertEquals("3.5/7分", text(result, R.id.tvResultScore))
        assertEquals("40", text(result, R.id.textView25))
        // After the local scoring, two questions are in the list that getFavoriteList(true)
        // returns. The wrong-book tests also read that list.
        assertEquals(2, OfflineDataBase.getFavoriteList(true).size)
    }

    @Test
    fun aQuestionIsFavouritedAndAddedToAndRemovedFromTheWrongBook() {
        val main = practiceTab()
        val practice = practise(main, "第三章 计算机网络")
        val id = practice.getCurrentFragment()!!.dataBean.subject.id

        // The favourite button sits on the page fragment's view, while the wrong-book button is on
        // the activity. Both taps precede one settle.
        PracticeDriver.page(practice).findViewById<View>(R.id.ll_collect).performClick()
        practice.findViewById<View>(R.id.llWrongQuestionBank).performClick()
        settle()
        // The favourite is checked on the server through the repository, and the wrong-book entry
        // in the local store.
        assertTrue(runBlocking { BQContentRepository.getAllFavoriteList().await() }.list.any { it.subject_id == id })
        assertTrue(OfflineDataBase.getFavoriteList(true).any { it.subject_id == id })

        // A second tap on the wrong-book button removes the question locally and clears the
        // fragment's isInMyErrorPool flag.
        practice.findViewById<View>(R.id.llWrongQuestionBank).performClick()
        settle()
        assertFalse(OfflineDataBase.getFavoriteList(true).any { it.subject_id == id })
        assertFalse(practice.getCurrentFragment()!!.isInMyErrorPool)
    }

    @Test
    fun theAnswerSheetJumpsToAQuestionAndSubmits() {
        val main = practiceTab()
        val practice = paper(main, "2021年计算机基础真题")

        practice.findViewById<View>(R.id.llAnswerSheet).performClick()
        // The sheet is the activity that the button started. AppDriver.next() takes it off the
        // queue of started activities.
        var sheet = AppDriver.next()!!
        settle()
        // The first multiple-choice cell, the fourth question.
        sheet.findViewById<RecyclerView>(R.id.rvMulti).getChildAt(0).performClick()
        returns(sheet, practice)
        // Tapping the first multiple-choice cell moves the pager to index 3, the fourth question.
        assertEquals(3, pager(practice).currentItem)

        practice.findViewById<View>(R.id.llAnswerSheet).performClick()
        sheet = AppDriver.next()!!
        click(sheet, "交卷")
        click(sheet, "确定")
        // The toast is reset just before returning, so the asserted toast can only come from the
        // practice screen's own submit.
        ShadowToast.reset()
        returns(sheet, practice)
        assertEquals(AnswerResultActivity::class.java, started().javaClass)
        // Nothing was answered: the practice screen's own submit warns too.
        assertEquals("正确率清零", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theAnswerShowsAndHidesTheSettingsRestyleEveryPageAndTheImageEnlarges() {
        val main = practiceTab()
        val practice = practise(main, "第三章 计算机网络")
        // A lambda, so each call looks up the current page again rather than keeping a stale view.
        val analysis = { PracticeDriver.page(practice).findViewById<View>(R.id.constraintLayout2).isShown }
        practice.findViewById<View>(R.id.llSeeAnswer).performClick()
        settle()
        assertTrue(analysis())
        practice.findViewById<View>(R.id.llSeeAnswer).performClick()
        settle()
        assertFalse(analysis())

        // The settings popup is the latest PopupWindow the application's shadow saw, and its
        // content view holds the size and night-mode buttons.
        PracticeDriver.page(practice).findViewById<View>(R.id.ll_setting).performClick()
        settle()
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        pop.findViewById<View>(R.id.tvPopLarge).performClick()
        pop.findViewById<View>(R.id.flMoon).performClick()
        settle()
        // The style is checked on page 1, which was turned to after the change, so pages shown
        // later must be restyled too.
        turnTo(practice, 1)
        val subject = PracticeDriver.page(practice).findViewById<TextView>(R.id.tvBqSubject)
        assertEquals(Color.WHITE, subject.currentTextColor)
        // Dividing the pixel size by scaledDensity gives sp, for example 40px at a scaled density
        // of 2.0 gives 20sp. The tolerance absorbs float rounding.
        assertEquals(20f, subject.textSize / subject.resources.displayMetrics.scaledDensity, 0.01f)

        // Tapping the question image starts ImagePreviewActivity.
        PracticeDriver.page(practice).findViewById<View>(R.id.ivBqImage).performClick()
        assertEquals(ImagePreviewActivity::class.java, started().javaClass)
    }

    @Test
    fun theResultPageReviewsTheWrongOnesOpensACellRetriesAndGoesBack() {
        val main = practiceTab()
        val practice = paper(main, "2021年计算机基础真题")
        pick(practice, "C")
        turnTo(practice, 1)
        pick(practice, "B")
        val result = submit(practice)

        // Two answers were picked, and the wrong-only review holds exactly one page, with the
        // analysis shown.
        result.findViewById<View>(R.id.tvErrorParse).performClick()
        val wrong = opened()
        assertEquals(1, pager(wrong).adapter!!.itemCount)
        assertTrue(PracticeDriver.page(wrong).findViewById<View>(R.id.constraintLayout2).isShown)

        // The third cell of the singles grid opens the review at pager index 2.
        result.findViewById<RecyclerView>(R.id.rvSingle).getChildAt(2).performClick()
        val cell = opened()
        assertEquals(2, pager(cell).currentItem)

        result.findViewById<View>(R.id.tvReBack).performClick()
        val again = opened()
        // The retry starts with nothing picked on its first page.
        assertEquals("", PracticeDriver.picked(again))

        // Leaving the result through its back dialog also finishes the retry screen opened from
        // it.
        result.onBackPressed()
        click(result, "退出答题")
        assertTrue(result.isFinishing && again.isFinishing)
    }

    @Test
    fun redoingTheWrongOnesStartsThemBlankAndASwipePastTheFirstPageAsksToLeave() {
        val main = practiceTab()
        val practice = paper(main, "2021年计算机基础真题")
        pick(practice, "A")
        val result = submit(practice)

        result.findViewById<View>(R.id.tvErrorOnly).performClick()
        val redo = opened()
        // Only A was picked, on the first question. The redo starts at subject 9 with no answer
        // carried over.
        assertEquals(9, redo.getCurrentFragment()!!.dataBean.subject.id)
        assertEquals("", PracticeDriver.picked(redo))

        // The swipe from x=20 to x=300 runs rightward, past the first page, and brings up the
        // leave dialog instead of turning a page.
        swipe(redo, 20f, 300f)
        click(redo, "退出答题")
        assertTrue(redo.isFinishing)
    }
}
