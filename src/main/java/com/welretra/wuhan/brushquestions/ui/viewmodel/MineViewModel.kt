/*
 * Loads the user's profile and marks all notices read or deletes them all. Each call wraps a
 * UserRepository request in rxHttpRequest and puts the awaited result into its own LiveData field.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welretra.wuhan.brushquestions.data.repository.UserRepository
import com.welretra.wuhan.brushquestions.data.response.PersonInfo
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest

class MineViewModel : BaseViewModel() {
    /**
     * 用户信息
     */
    var userInfo = MutableLiveData<PersonInfo>()

    /**
     * 全部已读或全部删除
     */
    var readOrDeleteAllNotice = MutableLiveData<Any>()

    /**
     * 获取用户信息
     */
    fun getUserInfo(onError: (Throwable) -> Unit) {
        rxHttpRequest {
            onRequest = { userInfo.value = UserRepository.getUserInfo().await() }
            loadingType = 0
            loadingMessage = "正在获取个人信息..."
            requestCode = "/api/member/getUserInfo"
            // The caller's handler is stored as the request's error callback. Writing this.onError
            // is needed because the parameter shadows that property.
            this.onError = onError
        }
    }

    /**
     * 全部已读或全部删除
     */
    fun readOrDeleteAllNotice(isDel: Boolean) {
        rxHttpRequest {
            onRequest = {
                val commd = if (isDel) {
                    "del"
                } else {
                    "read"
                }
                readOrDeleteAllNotice.value = UserRepository.readOrDeleteAllNotice(commd).await()
            }
            loadingType = 1
            loadingMessage = "正在请求服务器..."
            requestCode = "/api/member/readOrDeleteAllNotice"
        }
    }
}
