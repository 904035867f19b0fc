/*
 * Exposes offline-cloud data to the UI by running OffLineRepository calls inside rxHttpRequest and
 * posting each awaited result into a MutableLiveData field for observers. Both caching methods
 * write to the shared cacheOfflineCloud, while the chapter list and paged list have their own
 * fields. The paged list keeps its position in mPageNum, so callers pass isRefresh true for a
 * first load and false for following pages.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welretra.wuhan.brushquestions.data.repository.OffLineRepository
import com.welretra.wuhan.brushquestions.data.response.ApiPagerResponse
import com.welretra.wuhan.brushquestions.data.response.BqContentBean
import com.welretra.wuhan.brushquestions.data.response.OfflineListBean
import com.welretra.wuhan.brushquestions.data.response.OfflineListBeanX
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest

class OffLineViewModel : BaseViewModel() {
    var offlineCloudList = MutableLiveData<ApiPagerResponse<OfflineListBeanX>> ()
    /**
     * Next page to request; starts at 1 and only advances after a list request returns.
     */
    private var mPageNum = 1
    /**
     * 获取离线云章节列表新接口
     */
    fun offlineCloudChapterListNew(cateId: Int) {
        rxHttpRequest {
            onRequest = {
                offlineCloudChapterListNew.value = OffLineRepository.offlineCloudChapterListNew(cateId).await()
            }
            loadingType = 1
            loadingMessage = "正在获取数据..."
            requestCode = "/api/home/offlineCloudChapterListNew"
        }
    }
    /**
     * 获取离线云章节列表
     */
    var offlineCloudChapterListNew = MutableLiveData<List<OfflineListBean>> ()

    /**
     * 下载离线云（带章节名称）
     */
    fun cacheOfflineCloudChapter(cateId: Int, need_nested: Int = 1) {
        rxHttpRequest {
            // Writes the same LiveData as cacheOfflineCloud, so observers cannot tell which call
            // produced a value.
            onRequest = {
                cacheOfflineCloud.value =
                    OffLineRepository.cacheOfflineCloudChapter(cateId, need_nested).await()
            }
            loadingType = 0
            loadingMessage = "正在获取数据..."
            requestCode = "/api/home/cacheOfflineCloudChapterForAndroid"
        }
    }


    /**
     * 下载离线云数据
     */
    fun cacheOfflineCloud(cateId: Int, need_nested: Int = 1) {
        rxHttpRequest {
            onRequest = {
                cacheOfflineCloud.value =
                    OffLineRepository.cacheOfflineCloud(cateId, need_nested).await()
            }
            loadingType = 0
            loadingMessage = "正在获取数据..."
            requestCode = "/api/member/subjectDocumentDetail"
        }
    }
    /**
     * 离线云下载数据
     */
    var cacheOfflineCloud = MutableLiveData<BqContentBean> ()


    fun offlineCloudList(isRefresh: Boolean, cateId: Int, page_size: Int =  10){
        rxHttpRequest {
            // The reset runs while the request is configured, before onRequest, so a refresh asks
            // for page 1.
            if (isRefresh) {
                mPageNum = 1
            }
            // The increment follows await, so a failed request keeps the page number; e.g. refresh
            // loads page 1 and sets it to 2, then the next load asks for page 2.
            onRequest = {
                offlineCloudList.value = OffLineRepository.offlineCloudListNew(cateId, page_size, mPageNum ).await()
                mPageNum++
            }
            requestCode = "/api/home/offlineCloudListNew"
            loadingType = 2
            isRefreshRequest = isRefresh
        }
    }


}
