/*
 * Top-level helpers shared by the practice and document tests: practiceTab opens a signed-in
 * MainActivity once its subject is set, openFrom and fromPracticeTab follow a button to the screen
 * it starts, and tapRow presses a button inside a titled list row. WrongBookJobsTest seeds wrong
 * answers on the server in signIn, then checks the wrong book and favourites lists, the
 * error-count and today filters, practising from a row, clearing and PDF export. The seed gives
 * the chapters different error counts and times, so the filters can be checked by which chapter
 * titles are visible.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.appViewModel
import com.welretra.wuhan.brushquestions.app.database.OfflineDataBase
import com.welretra.wuhan.brushquestions.testing.AppDriver
import com.welretra.wuhan.brushquestions.testing.AppDriver.api
import com.welretra.wuhan.brushquestions.testing.AppDriver.click
import com.welretra.wuhan.brushquestions.testing.AppDriver.settle
import com.welretra.wuhan.brushquestions.testing.AppDriver.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The practice tab of a signed-in user, once its subject is chosen and [then] has run. */
internal fun practiceTab(then: () -> Unit = {}): Activity {
    // Waits for appViewModel's subject, because the tab's content is only built once a subject is
    // set.
    val main = AppDriver.open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
    settle { appViewModel.subject.value != null }
    // then runs after the subject is known and before main is handed back, for example to seed
    // data for the screen about to open.
    then()
    return main
}

/** The screen that the practice tab's button [id] opens. */
internal fun fromPracticeTab(id: Int, then: () -> Unit = {}): Activity = openFrom(practiceTab(then), id)

internal fun openFrom(main: Activity, id: Int): Activity {
    // The started screen is taken from the start queue; the !! fails if the click started nothing.
    main.findViewById<View>(id).performClick()
    return AppDriver.next()!!
}

/** Taps the button on the list row titled [title]. */
internal fun tapRow(activity: Activity, title: String, button: Int) {
    // Matches the shown view whose texts are exactly [title], that is, the title alone and not the
    // whole row. Its parent is taken as the row holding the button.
    val row = AppDriver.find(activity.window.decorView) { it.isShown && texts(it) == listOf(title) }!!.parent as View
    row.findViewById<View>(button).performClick()
    settle()
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class WrongBookJobsTest {
    /**
     * Kept in display order, because the assertions compare against ordered slices made with drop
     * and take.
     */
    private val chapters = listOf("第一章 计算机概述", "第二章 操作系统", "第三章 计算机网络")

    /** The chapters on screen: the pager keeps its other page built beside it. */
    private fun shownChapters(activity: Activity) = chapters.filter { title ->
        AppDriver.find(activity.window.decorView) { it is TextView && it.isShown && it.text == title && it.getGlobalVisibleRect(Rect()) } != null
    }

    @Before
    fun signIn() {
        AppDriver.freshStart()
        AppDriver.signedIn()
        // Chapter one: question 1 wrong once last year; chapter two: 7 once today; chapter three: 15 once, 13 twice today.
        val answers = """[{"cate_id":1011,"create_time":1600000000,"answer":[{"subject_id":1,"my_answer":"B"}]},
            {"cate_id":1012,"answer":[{"subject_id":7,"my_answer":"B"}]},
            {"cate_id":1013,"answer":[{"subject_id":13,"my_answer":"C"},{"subject_id":15,"my_answer":"A"}]},
            {"cate_id":1013,"answer":[{"subject_id":13,"my_answer":"A"}]}]"""
        // The answers JSON is encoded again with Gson, so data carries a JSON string holding the
        // array, not the array itself.
        api("/api/exam_card/submitWholeExamAnswer", """{"data":${com.google.gson.Gson().toJson(answers)}}""")
    }

    private fun wrongAtLeastTwice(book: Activity) {
        click(book, "错误次数筛选")
        click(book, "错两次以上")
        // Only chapter three has a question wrong twice (13), so drop(2) leaves just that chapter.
        settle { shownChapters(book) == chapters.drop(2) }
    }

    @Test
    fun browsesTheBookByChapterAndForTodayFilteredByErrorCount() {
        val book = fromPracticeTab(R.id.llWrong)
        settle { shownChapters(book) == chapters }
        assertTrue(texts(book).containsAll(listOf("错题库", "计算机基础", "章节错题", "今日错题")))

        wrongAtLeastTwice(book)
        click(book, "今日错题")
        // Chapter one's answer carries an earlier create_time, so the today tab shows chapters two
        // and three.
        settle { shownChapters(book) == chapters.drop(1) }
    }

    @Test
    fun practisesAChaptersWrongQuestionsOfTheChosenErrorCount() {
        val book = fromPracticeTab(R.id.llWrong)
        wrongAtLeastTwice(book)
        tapRow(book, "第三章 计算机网络", R.id.ivBqChildRight)

        val practice = AppDriver.next()!!
        // With the two-or-more filter, chapter three holds only question 13, so the counter ends
        // in /1.
        settle { "下列属于网络协议的有？" in texts(practice) }
        assertTrue(texts(practice).containsAll(listOf("第三章 计算机网络", "/1")))
    }

    @Test
    fun clearsTheWholeBook() {
        val book = fromPracticeTab(R.id.llWrong)
        // Waits for the local copy to fill first, so the emptiness asserted at the end shows that
        // clearing removed it.
        settle { shownChapters(book) == chapters && OfflineDataBase.getFavoriteList(true).isNotEmpty() }
        click(book, "全部清除")
        click(book, "确定")

        settle { ShadowToast.getTextOfLatestToast() == "操作成功" && shownChapters(book).isEmpty() }
        // The server's wrong log is emptied as well as the screen.
        assertEquals(0, api("/api/member/getAllWrongLogList").asJsonObject["list"].asJsonArray.size())
        // The phone's copy goes too, or the next reconnect would sync it back.
        assertTrue(OfflineDataBase.getFavoriteList(true).isEmpty())
    }

    @Test
    fun exportsTheWrongBookAndTheFavouritesToPdf() {
        // Favouriting question 2 gives the favourites book exactly one question.
        api("/api/member/favorite", """{"id":2,"act":"normal"}""")
        val main = practiceTab()
        for ((button, list) in listOf(R.id.llWrong to "getMyWrongPdfList", R.id.llCollection to "getMyFavoritePdfList")) {
            val book = openFrom(main, button)
            settle { shownChapters(book).isNotEmpty() }
            click(book, "导出PDF")
            settle { ShadowToast.getTextOfLatestToast() == "导出PDF成功,可以在【文档】中进行下载" }
            // Reset, so that the next loop's settle waits for a new toast rather than this one.
            ShadowToast.reset()
            val pdfs = api("/api/member/$list", """{"cate_id":101,"page_index":1,"page_size":10}""").asJsonObject["list"].asJsonArray
            // The wrong book counts distinct questions 1, 7, 13 and 15, giving 共4题 even though 13
            // was wrong twice. The favourites count is 共1题.
            assertEquals(if (button == R.id.llWrong) "共4题" else "共1题", pdfs[0].asJsonObject["summary"].asString.substringBefore(' '))
        }
    }

    @Test
    fun browsesAndPractisesTheFavourites() {
        api("/api/member/favorite", """{"id":2,"act":"normal"}""")
        val favourites = fromPracticeTab(R.id.llCollection)
        // The one favourite is listed under chapter one only.
        settle { shownChapters(favourites) == chapters.take(1) }
        assertTrue(texts(favourites).containsAll(listOf("收藏夹", "章节收藏", "今日收藏")))
        // The favourites screen has no error-count filter.
        assertTrue("错误次数筛选" !in texts(favourites))

        tapRow(favourites, "第一章 计算机概述", R.id.ivBqChildRight)
        val practice = AppDriver.next()!!
        settle { "图中所示的部件负责运算和控制，它是？" in texts(practice) }
        assertTrue("/1" in texts(practice))
    }
}
