/*
 * Robolectric tests of how work done offline reaches the mock server once the network returns, and
 * how the server's favorite and wrong lists merge into the local ones. Each test starts from a
 * fresh, signed-in app through the @Before method. server() reads a list through api, and local()
 * reads OfflineDataBase. Both reduce entries to (subject_id, create_time) pairs, so the two sides
 * compare directly with assertEquals.
 */
package com.welretra.wuhan.brushquestions.ui.fragment

import com.welretra.wuhan.brushquestions.app.database.OfflineDataBase
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.data.response.AnswerX
import com.welretra.wuhan.brushquestions.data.response.OfflineAnswerBeanItem
import com.welretra.wuhan.brushquestions.testing.AppDriver
import com.welretra.wuhan.brushquestions.testing.AppDriver.api
import com.welretra.wuhan.brushquestions.testing.AppDriver.settle
import com.welretra.wuhan.brushquestions.ui.activity.PracticeDriver.offline
import com.welretra.wuhan.brushquestions.ui.activity.PracticeDriver.online
import com.welretra.wuhan.brushquestions.ui.activity.practiceTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class OfflineSyncJobsTest {
    @Before
    fun signIn() {
        AppDriver.freshStart()
        AppDriver.signedIn()
    }

    /** The practice tab, once its paper list is cached for offline use. */
    private fun practiceTabLoaded() = practiceTab { settle { mmkv.decodeString("HomeList101") != null } }

    /** A server list or the local one: subject ids with their times. */
    private fun server(list: String) =
        api("/api/member/$list").asJsonObject["list"].asJsonArray.map { it.asJsonObject["subject_id"].asInt to it.asJsonObject["create_time"].asLong }

    /**
     * false gives the favorites and true the wrong list, each as pairs in their stored order.
     */
    private fun local(wrong: Boolean) = OfflineDataBase.getFavoriteList(wrong).map { it.subject_id to it.create_time }

    @Test
    fun whatWasDoneOfflineReachesTheServerWhenTheNetworkComesBackAndTheLocalAnswersGo() {
        practiceTabLoaded()
        // The returned handle is what online() later takes to bring the network back.
        val network = offline()
        // Offline: question 2 starred, question 14 of the third chapter answered wrong.
        OfflineDataBase.addOrDeleteFavoriteWrong(2)
        OfflineDataBase.addOrDeleteFavoriteWrong(14, wrong = true)
        val answer = AnswerX(1, "A", "B", 14, null)
        OfflineDataBase.setCateAnswerList(1013, OfflineAnswerBeanItem(arrayListOf(answer), 0, 1013, 1, true))

        online(network)
        // The test counts the local answers as gone once the mmkv key answerList reads null.
        settle { mmkv.decodeString("answerList") == null }
        // Both server lists must be non-empty before the asserts run, so they do not race the
        // upload.
        settle { server("getAllFavoriteList").isNotEmpty() && server("getAllWrongLogList").isNotEmpty() }
        assertEquals(listOf(2), server("getAllFavoriteList").map { it.first })
        assertEquals(listOf(14), server("getAllWrongLogList").map { it.first })
        // Answer 14 was stored under 1013, so cate 101's wrong pool must now name that chapter.
        val pool = api("/api/member/getWrongSubjectListNew", """{"cate_id":101,"only_today":0,"error_num":0}""").toString()
        assertTrue(pool, "第三章 计算机网络" in pool)
    }

    @Test
    fun theServersListsJoinTheLocalOnesAndALocalEntryWinsOverTheServers() {
        // Server side: favorites 2 and 5, and a wrong answer to subject 13. Local side: favorite 2
        // and wrong 7, both with time 100.
        api("/api/member/favorite", """{"id":2,"act":"normal"}""")
        api("/api/member/favorite", """{"id":5,"act":"normal"}""")
        api("/api/exam_card/submitWholeExamAnswer",
            """{"data":"[{\"cate_id\":1013,\"answer\":[{\"subject_id\":13,\"my_answer\":\"C\"}]}]"}""")
        mmkv.encode("DATA_FAVORITE_KEY", """[{"subject_id":2,"create_time":100}]""")
        mmkv.encode("DATA_WRONG_KEY", """[{"subject_id":7,"create_time":100}]""")

        practiceTabLoaded()
        settle { local(false).size == 2 && local(true).size == 2 }
        // Favorite 2 exists on both sides and keeps the local time 100, and the server's 5
        // follows: [(2,100),(5,t)]. The wrong list is local 7, then the server's entries.
        assertEquals(listOf(2 to 100L) + server("getAllFavoriteList").filter { it.first == 5 }, local(false))
        assertEquals(listOf(7 to 100L) + server("getAllWrongLogList"), local(true))
    }
}
