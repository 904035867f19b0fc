/*
 * Pairs a subject id with the answer string given for it.
 */
package com.welretra.wuhan.brushquestions.data.response

data class AnswerResult(
    var subject_id: Int,
    var my_answer: String
)
