/*
 * Declares a plain response data holder with no logic of its own.
 */
package com.welretra.wuhan.brushquestions.data.response

/**
 * All fifteen fields are constructor properties, so equals, hashCode and copy cover every one.
 */
data class CardXX(
    val create_time: Int,
    val create_time_text: String,
    val error_num: Int,
    val extra: String,
    val id: Int,
    val relation_id: Int,
    val right_num: Int,
    val right_percent: Double,
    val status: String,
    val status_text: String,
    val total_num: Int,
    val type: String,
    val update_time: Int,
    val update_time_text: String,
    val user_id: Int
)
