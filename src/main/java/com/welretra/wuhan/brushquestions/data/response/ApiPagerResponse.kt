/*
 * Wraps one page of items and derives refresh and has-more state from page_info.
 */
package com.welretra.wuhan.brushquestions.data.response

import androidx.annotation.Keep
import me.hgj.mvvmhelper.entity.BasePage

@Keep
data class ApiPagerResponse<T: Any>(
    var list: ArrayList<T>,
    val page_info: PageInfo
) : BasePage<T>() {
    override fun isEmpty() = list.isEmpty()

    override fun isRefresh(): Boolean {
        return page_info.page_index == 1
    }

    override fun getPageData(): ArrayList<T> {
        return list
    }

    override fun hasMore(): Boolean {
        // For example, page_index 3 of total_pages 3 gives false, while page_index 2 of 3 gives
        // true.
        return page_info.page_index < page_info.total_pages
    }
}
