/*
 * Has the same four fields as PageInfo, but as a separate type it never equals a PageInfo.
 */
package com.welretra.wuhan.brushquestions.data.response

data class PageInfoX(
    val page_index: Int,
    val page_size: Int,
    val total_pages: Int,
    val total_rows: Int
)
