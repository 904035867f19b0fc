/*
 * Checks OfflineDataBase's per-category answer sheets and its favourite and wrong-question lists.
 * It reads them back through the class's own getters and, once, edits the raw MMKV value to see
 * whether a re-add refreshes it.
 */
package com.welretra.wuhan.brushquestions.app.database

import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.data.response.AnswerX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OfflineDataBaseTest {

    @Before
    fun setUp() {
        // MMKV outlives a test, so it is wiped first; otherwise entries from the other test would
        // show up in these lists.
        mmkv.clearAll()
    }

    /**
     * Only the subject id varies; the assertions tell answers apart by it.
     */
    private fun answer(subjectId: Int) = AnswerX(0, "A", "A", subjectId, null)

    @Test
    fun cateAnswersReplaceTheirCategoryAndAppendOthers() {
        val first = OfflineDataBase.getCateAnswerList(7, 3)
        first.answer.add(answer(1))
        OfflineDataBase.setCateAnswerList(7, first)
        OfflineDataBase.setCateAnswerList(8, OfflineDataBase.getCateAnswerList(8, 2))

        // Category 7 already holds answer 1, so this lookup returns that sheet, and the save below
        // replaces the entry instead of adding a second one.
        val again = OfflineDataBase.getCateAnswerList(7, 3)
        again.answer.add(answer(2))
        again.isFinish = true
        OfflineDataBase.setCateAnswerList(7, again)

        assertEquals(listOf(1, 2), OfflineDataBase.getCateAnswerListLast(7)!!.answer.map { it.subject_id })
        assertEquals(0, OfflineDataBase.getCateAnswerListLast(8)!!.answer.size)
        // the unfinished lookup skips a finished category
        assertNull(OfflineDataBase.getCateAnswerList(7))
        // Category 8 is unfinished, so the one-argument lookup finds it; category 9 was never
        // saved and gives null.
        assertEquals(8, OfflineDataBase.getCateAnswerList(8)!!.cate_id)
        assertNull(OfflineDataBase.getCateAnswerList(9))

        OfflineDataBase.removeAnswerList()
        assertEquals("", OfflineDataBase.getAll())
    }

    @Test
    fun favouritesAndWrongListAddReplaceAndDelete() {
        OfflineDataBase.addOrDeleteFavoriteWrong(5)
        OfflineDataBase.addOrDeleteFavoriteWrong(6)
        OfflineDataBase.addOrDeleteFavoriteWrong(9, wrong = true)
        val stored = OfflineDataBase.getFavoriteList().first { it.subject_id == 5 }
        // Rewrites subject 5's create_time in the stored JSON to 1, so the re-add below shows
        // whether it refreshes the time.
        mmkv.encode("DATA_FAVORITE_KEY", mmkv.decodeString("DATA_FAVORITE_KEY")!!.replace("${stored.create_time}", "1"))

        OfflineDataBase.addOrDeleteFavoriteWrong(5)
        val favorites = OfflineDataBase.getFavoriteList()
        // Re-adding 5 keeps a single entry, still first, with a new create_time.
        assertEquals(listOf(5, 6), favorites.map { it.subject_id })
        assert(favorites[0].create_time > 1)

        OfflineDataBase.addOrDeleteFavoriteWrong(6, delete = true)
        // Deleting subject 42, which was never added, must leave the list as it was.
        OfflineDataBase.addOrDeleteFavoriteWrong(42, delete = true)
        assertEquals(listOf(5), OfflineDataBase.getFavoriteList().map { it.subject_id })
        assertEquals(listOf(9), OfflineDataBase.getFavoriteList(wrong = true).map { it.subject_id })

        OfflineDataBase.removeWrongList()
        assertEquals(0, OfflineDataBase.getFavoriteList(wrong = true).size)
    }
}
