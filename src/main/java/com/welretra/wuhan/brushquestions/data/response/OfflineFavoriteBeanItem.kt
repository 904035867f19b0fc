package com.welretra.wuhan.brushquestions.data.response

/**
 * A favourite or wrong subject, stamped in seconds.
 */
data class OfflineFavoriteBeanItem(
    val subject_id: Int,
    val create_time: Long
)
