/*
 * Holds four read-only paging counters, all of which data-class equality compares.
 */
package com.welretra.wuhan.brushquestions.data.response

data class PageInfo(
    val page_index: Int,
    val page_size: Int,
    val total_pages: Int,
    val total_rows: Int
)
