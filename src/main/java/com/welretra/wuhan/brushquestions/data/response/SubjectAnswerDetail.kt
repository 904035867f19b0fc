/*
 * Has the same three fields as SubjectAnswer but is a separate Serializable type, so the two never
 * compare equal.
 */
package com.welretra.wuhan.brushquestions.data.response

import java.io.Serializable

data class SubjectAnswerDetail(
    val my_answer_result: Int,
    val my_answer_result_text: String,
    val subject_id: Int
) : Serializable
