// Stand-in for MvvmHelper (me.hgj.mvvmhelper, not served): a paged list's pages, empty first page and failures, on its adapter and refresh layout.
package me.hgj.mvvmhelper.ext

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.hgj.mvvmhelper.entity.BasePage
import me.hgj.mvvmhelper.net.LoadStatusEntity

/** A first page replaces the list, a later one is added to it; the footer says whether more follow. */
fun <T> BaseQuickAdapter<T, *>.handlePage(page: BasePage<T>, refreshLayout: SmartRefreshLayout) {
    if (page.isRefresh) {
        setList(page.pageData)
        refreshLayout.finishRefresh()
    } else {
        addData(page.pageData)
    }
    if (page.hasMore()) {
        refreshLayout.finishLoadMore()
        refreshLayout.setNoMoreData(false)
    } else {
        refreshLayout.finishLoadMoreWithNoMoreData()
    }
}

/** An empty first page empties the list; an empty later page means there is no more. */
fun BaseQuickAdapter<*, *>.handleEmpty(loadStatus: LoadStatusEntity, refreshLayout: SmartRefreshLayout) {
    if (loadStatus.isRefresh) {
        setList(null)
        refreshLayout.finishRefresh()
    }
    refreshLayout.finishLoadMoreWithNoMoreData()
}

fun BaseQuickAdapter<*, *>.handleError(loadStatus: LoadStatusEntity, refreshLayout: SmartRefreshLayout) {
    if (loadStatus.isRefresh) refreshLayout.finishRefresh(false) else refreshLayout.finishLoadMore(false)
}

fun SmartRefreshLayout.loadMore(loadMoreAction: () -> Unit = {}): SmartRefreshLayout {
    setOnLoadMoreListener { loadMoreAction() }
    return this
}
