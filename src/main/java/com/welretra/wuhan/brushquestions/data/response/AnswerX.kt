/*
 * Describes one answered subject: own and right answers, an error flag and an optional path.
 */
package com.welretra.wuhan.brushquestions.data.response

data class AnswerX(
    val is_error: Int,
    val my_answer: String,
    val right_answer: String,
    val subject_id: Int,
    var full_path: String?
)
