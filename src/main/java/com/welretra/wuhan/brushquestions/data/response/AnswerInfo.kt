package com.welretra.wuhan.brushquestions.data.response

/**
 * 答题统计
 */
data class AnswerInfo(
    val right_num: Int,
    val error_num: Int,
    val total_num: Int,
    val right_percent: Double
)
