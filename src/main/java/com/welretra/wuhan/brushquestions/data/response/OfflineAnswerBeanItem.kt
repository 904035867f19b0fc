package com.welretra.wuhan.brushquestions.data.response

/**
 * One category's offline answers, stamped in seconds; sent as JSON to submitWholeExamAnswer.
 */
data class OfflineAnswerBeanItem(
    var answer: ArrayList<AnswerX>,
    val create_time: Long,
    val cate_id: Int,
    val subject_num: Int,
    var isFinish: Boolean = false
)
