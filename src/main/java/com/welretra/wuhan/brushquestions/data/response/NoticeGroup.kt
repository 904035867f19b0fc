/*
 * Groups a list of Notice records under one date_key string.
 */
package com.welretra.wuhan.brushquestions.data.response

data class NoticeGroup(
    val date_key: String,
    val list: List<Notice>
)
