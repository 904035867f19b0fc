package com.welretra.wuhan.brushquestions.data.response

/**
 * One activation code (VIP card) of the user.
 */
data class MyActiveCodeChild(
    val id: Long,
    val value: String,
    val file_type_text: String,
    val active_start_text: String,
    val active_end_text: String
)
