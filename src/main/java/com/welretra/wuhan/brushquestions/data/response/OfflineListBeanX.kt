/*
 * Holds one record's fixed fields; only isComplete is var, so callers can change it after
 * construction.
 */
package com.welretra.wuhan.brushquestions.data.response

data class OfflineListBeanX(
    val cate: Int,
    val create_time_text: String,
    val id: Int,
    val multi_num: Int,
    val single_num: Int,
    val title: String,
    val total_num: Int,
    val year: String,
    var isComplete: Boolean
)
