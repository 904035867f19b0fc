/*
 * Stores offline practice progress and two subject-id lists, favorites and wrong answers, as JSON
 * strings in MMKV under fixed keys. Each read decodes the whole stored string with Gson, and a
 * blank value gives an empty collection. Each write edits that decoded copy and re-encodes it
 * whole. Progress is matched by cate_id, the other two lists by subject_id.
 */
package com.welretra.wuhan.brushquestions.app.database

import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.data.response.OfflineAnswerBean
import com.welretra.wuhan.brushquestions.data.response.OfflineAnswerBeanItem
import com.welretra.wuhan.brushquestions.data.response.OfflineFavoriteBean
import com.welretra.wuhan.brushquestions.data.response.OfflineFavoriteBeanItem
import rxhttp.wrapper.utils.GsonUtil

object OfflineDataBase {

    /**
     * Raw stored JSON, not decoded, or an empty string when nothing is stored.
     */
    fun getAll() = mmkv.decodeString("answerList") ?: ""

    /**
     * Overwrites the first entry with the same cate_id in place, otherwise appends bean, then
     * saves the whole list.
     */
    fun setCateAnswerList(cateId: Int, bean: OfflineAnswerBeanItem) {
        val lLastAnswerBean = getAnswerList()
        if (lLastAnswerBean.isNotEmpty()) {
            val lList = lLastAnswerBean.filter { it.cate_id == cateId }
            if (lList.isNotEmpty()) {
                val index = lLastAnswerBean.indexOf(lList[0])
                lLastAnswerBean[index] = bean
            } else {
                lLastAnswerBean.add(bean)
            }
        } else {
            lLastAnswerBean.add(bean)
        }
        setAnswerList(lLastAnswerBean)
    }

    /**
     * Matches on cateId only. subjectId just fills the fresh item returned when none is stored;
     * that item has no answers, the current time in seconds, and is not saved.
     */
    fun getCateAnswerList(cateId: Int, subjectId: Int): OfflineAnswerBeanItem {
        val lLastAnswerBean = getAnswerList()
        if (lLastAnswerBean.isNotEmpty()) {
            val bean = lLastAnswerBean.find { it.cate_id == cateId }
            return bean ?: OfflineAnswerBeanItem(
                arrayListOf(),
                System.currentTimeMillis() / 1000,
                cateId,
                subjectId
            )
        }
        return OfflineAnswerBeanItem(
            arrayListOf(),
            System.currentTimeMillis() / 1000,
            cateId,
            subjectId
        )
    }

    fun getCateAnswerList(cateId: Int): OfflineAnswerBeanItem? {
        val list: OfflineAnswerBean = getAnswerList()
        // Null when no entry for cateId has isFinish false.
        return list.firstOrNull { it.cate_id == cateId && !it.isFinish }
    }


    fun getCateAnswerListLast(cateId: Int): OfflineAnswerBeanItem? {
        val list: OfflineAnswerBean = getAnswerList()
        // Unlike the method above, ignores isFinish and returns the first match.
        return list.firstOrNull { it.cate_id == cateId }
    }

    private fun getAnswerList(): OfflineAnswerBean {
        val lLastAnswer = mmkv.decodeString("answerList")
        return if (lLastAnswer.isNullOrBlank())
            OfflineAnswerBean()
        else
            GsonUtil.fromJson(lLastAnswer, OfflineAnswerBean::class.java)
    }

    fun removeFavoriteList() = mmkv.removeValueForKey("DATA_FAVORITE_KEY")
    fun removeWrongList() = mmkv.removeValueForKey("DATA_WRONG_KEY")
    fun removeAnswerList() = mmkv.removeValueForKey("answerList")

    private fun setAnswerList(list: OfflineAnswerBean) {
        mmkv.encode("answerList", GsonUtil.toJson(list))
    }

    /**
     * wrong selects DATA_WRONG_KEY, otherwise DATA_FAVORITE_KEY. Adding a stored subjectId
     * replaces its entry at the same index with the current second, so id 5 keeps its slot.
     * Deleting an absent id changes nothing, yet the list is still written.
     */
    fun addOrDeleteFavoriteWrong(subjectId: Int, delete: Boolean = false, wrong: Boolean = false) {
        val lLastAnswerBean = getFavoriteList(wrong)
        val bean = lLastAnswerBean.find {
            it.subject_id == subjectId
        }

        if (!delete) {
            val newBean = OfflineFavoriteBeanItem(subjectId, System.currentTimeMillis() / 1000)
            bean?.let {
                val index = lLastAnswerBean.indexOf(bean)
                lLastAnswerBean[index] = newBean
            } ?: let {
                lLastAnswerBean.add(newBean)
            }
        } else {
            bean?.let {
                lLastAnswerBean.remove(bean)
            }
        }
        mmkv.encode(if (wrong) "DATA_WRONG_KEY" else "DATA_FAVORITE_KEY", GsonUtil.toJson(lLastAnswerBean))
    }

    fun getFavoriteList(wrong: Boolean = false): OfflineFavoriteBean {
        val lLastAnswer = mmkv.decodeString(if (wrong) "DATA_WRONG_KEY" else "DATA_FAVORITE_KEY", "")
        return if (lLastAnswer.isNullOrBlank())
            OfflineFavoriteBean()
        else
            GsonUtil.fromJson(lLastAnswer, OfflineFavoriteBean::class.java)
    }
}
