/*
 * Fetches paged notices and marks notices read or deleted through UserRepository, storing each
 * awaited result in a LiveData field for a screen to observe. Each call wraps its work in
 * rxHttpRequest with a loading type and request code; only the list call keeps state, a page
 * counter.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welretra.wuhan.brushquestions.data.repository.UserRepository
import com.welretra.wuhan.brushquestions.data.response.ApiPagerResponse
import com.welretra.wuhan.brushquestions.data.response.NoticeGroup
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest

open class MsgViewModel : BaseViewModel() {

    var getMsgList = MutableLiveData<ApiPagerResponse<NoticeGroup>>()
    //标记已读或删除全部通知
    var  readOrDeleteAllNotice = MutableLiveData<Any>()

    var  readOrDeleteOneNotice = MutableLiveData<Any>()

    private
    /**
     * Next page to request: a refresh sets it to 1, and it rises only after a response is stored,
     * so a failed fetch leaves it unchanged and the next call asks for the same page.
     */
    var pageNum = 1
    fun getMsgList(isRefresh: Boolean, list_mode :String = "array_object" ,page_size :Int=10) {
        rxHttpRequest {
            if (isRefresh) {
                pageNum = 1
            }
            onRequest = {
                getMsgList.value = UserRepository.getMsgList(pageNum,page_size,list_mode).await()
                pageNum++
            }
            // 2: loading shown in the page layout
            loadingType = 2
            isRefreshRequest = isRefresh
            requestCode = "/api/member/getNoticeListV3"
        }
    }
    fun readOrDeleteAllNotice(isDel : Boolean){
        rxHttpRequest {
            onRequest = {
                readOrDeleteAllNotice.value = UserRepository.readOrDeleteAllNotice(if(isDel) "del" else "read").await()
            }
            // 1: loading dialog
            loadingType = 1
            loadingMessage = "正在请求服务器..."
            requestCode = "/api/member/readOrDeleteAllNotice"
        }
    }
    /**
     * The action sent is "del" when isDel is true, otherwise "read", applied to the notice with
     * this id.
     */
    fun readOrDeleteOneNotice(isDel: Boolean,id :Int){
        rxHttpRequest {
            onRequest = {
                readOrDeleteOneNotice.value = UserRepository.readOrDeleteOneNotice(if(isDel) "del" else "read",id).await()
            }
            // 1: loading dialog
            loadingType = 1
            loadingMessage = "正在请求服务器..."
            requestCode = "/api/member/readOrDeleteOneNotice"
        }
    }
}
