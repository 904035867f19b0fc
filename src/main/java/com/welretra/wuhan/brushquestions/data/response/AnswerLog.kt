package com.welretra.wuhan.brushquestions.data.response

/**
 * All fields have defaults, so AnswerLog() works; isChecked is mutable and counts toward equals
 * and hashCode.
 */
data class AnswerLog(
    val card_id: Int = 0,
    val create_time: Int = 0,
    val create_time_text: String = "",
    val exam_id: Int = 0,
    val id: Int = 0,
    val is_error: Int = 0,
    val right_answer: String = "",
    val subject_id: Int = 0,
    val user_answer: String = "",
    val user_id: Int = 0,
    val user_score: String = "",
    var no: Int = 0,
    var isChecked:Boolean = false
)
