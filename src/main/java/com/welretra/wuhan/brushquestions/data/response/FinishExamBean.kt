/*
 * Holds exam result counts and scores with settable card, category and mode fields; Serializable
 * so the whole value can be passed on.
 */
package com.welretra.wuhan.brushquestions.data.response

import java.io.Serializable

/**
 * multi and single may be null; my_score and offlineName default to empty text when not given.
 */
data class FinishExamBean(
    val error_num: Int,
    val multi: Multi?,
    val my_score: String = "",
    val right_num: Int,
    val right_percent: Double,
    val single: Single?,
    val total_num: Int,
    val total_score: Int,
    var cardId: Int,
    var cateId: Int,
    var homeType: Int,
    var isChapter: Boolean,
    var isErrorOnly: Boolean,
    var offlineName: String = ""
) : Serializable {

}
