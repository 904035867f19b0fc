package com.welretra.wuhan.brushquestions.data.response

/**
 * Groups a read-only list of Banner items under one title string.
 */
data class ShuaTi(
    val list: List<Banner>,
    val title: String
)
