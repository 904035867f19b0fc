package com.welretra.wuhan.brushquestions.data.response

import androidx.annotation.Keep
import h.a.b.b.a

@Keep
data class ApiPagerResponse<T: Any>(
    var list: ArrayList<T>,
    val page_info: PageInfo
) : a<T>() {
    override fun isEmpty() = list.isEmpty()

    /**
     * Only page_index 1 counts as a refresh.
     */
    override fun isRefresh(): Boolean {
        return page_info.page_index == 1
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    override fun getPageData(): ArrayList<T> {
        return list
    }

    override fun hasMore(): Boolean {
        return list.size > page_info.total_rows
    }
}
