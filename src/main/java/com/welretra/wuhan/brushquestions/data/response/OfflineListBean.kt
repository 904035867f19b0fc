/*
 * Holds fixed id, name and subject_rows values plus a mutable isComplete flag.
 */
package com.welretra.wuhan.brushquestions.data.response

data class OfflineListBean(
    val id: Int,
    val name: String,
    val subject_rows: Int,
    var isComplete: Boolean
)
