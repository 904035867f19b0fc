/*
 * Holds one answer record. Unlike AnswerLog, id is a String and user_score is an Int, and no field
 * has a default.
 */
package com.welretra.wuhan.brushquestions.data.response

data class Answer(
    val card_id: Int,
    val create_time: Int,
    val create_time_text: String,
    val exam_id: Int,
    val id: String,
    val is_error: Int,
    val right_answer: String,
    val subject_id: Int,
    val user_answer: String,
    val user_id: Int,
    val user_score: Int
)
