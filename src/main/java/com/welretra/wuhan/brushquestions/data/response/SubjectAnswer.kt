/*
 * Carries an integer answer result, its text form and a subject_id, and implements Serializable.
 */
package com.welretra.wuhan.brushquestions.data.response

import java.io.Serializable

data class SubjectAnswer(
    val my_answer_result: Int,
    val my_answer_result_text: String,
    val subject_id: Int
) : Serializable
