/*
 * One history record with counts and a title; right_percent is text and may be null.
 */
package com.welretra.wuhan.brushquestions.data.response

data class HistoryChild(
    val cate: Int,
    val create_time_text: String,
    val id: Int,
    val multi_num: Int,
    val right_percent: String?,
    val single_num: Int,
    val title: String,
    val total_num: Int
)
