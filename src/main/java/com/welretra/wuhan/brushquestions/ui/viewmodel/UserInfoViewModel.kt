/*
 * Handles the user-account network calls for the UI. Each public method starts one rxHttpRequest
 * that awaits a UserRepository call and stores the result in its matching LiveData field, which
 * observers read. Calls differ only in loadingType, an optional loadingMessage and a requestCode
 * equal to the endpoint path. The calls share no state beyond these fields and need no particular
 * order.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welretra.wuhan.brushquestions.app.imageselect.image.ImageViewModel
import com.welretra.wuhan.brushquestions.data.repository.UserRepository
import com.welretra.wuhan.brushquestions.data.response.MyActiveCode
import com.welretra.wuhan.brushquestions.data.response.PersonInfo
import com.welretra.wuhan.brushquestions.data.response.ProtocolInfo
import me.hgj.mvvmhelper.ext.rxHttpRequest
import rxhttp.wrapper.entity.UpFile

class UserInfoViewModel : ImageViewModel() {
    var update = MutableLiveData<PersonInfo>()
    /**
     * Receives whatever UserRepository.upload returns in updateAvatar, kept untyped as Any?.
     */
    var fileLive = MutableLiveData<Any?>()
    /**
     * Kotlin allows this property and the destroyMyAccount() method to share a name, because one
     * is a property and the other a function.
     */
    var destroyMyAccount = MutableLiveData<Any?>()
    var myVipCardList = MutableLiveData<MyActiveCode?>()
    val getProtocolInfo = MutableLiveData<ProtocolInfo?>()
    var userInfo = MutableLiveData<PersonInfo>()

    fun destroyMyAccount() {
        rxHttpRequest {
            onRequest = {
                destroyMyAccount.value = UserRepository.destroyMyAccount().await()
            }
            loadingType = 1
            loadingMessage = "正在注销..."
            requestCode = "/api/member/destroyMyAccount"
        }
    }

    fun getProtocolInfo() {
        rxHttpRequest {
            onRequest = {
                getProtocolInfo.value = UserRepository.getProtocolInfo().await()
            }
            // Uses loadingType 0, where the other calls use 1 or 2.
            loadingType = 0
            requestCode = "/api/common/getProtocolInfo"
        }
    }

    fun fetchUserInfo() {
        rxHttpRequest {
            onRequest = {
                userInfo.value = UserRepository.getUserInfo().await()
            }
            loadingType = 1
            loadingMessage = "正在获取个人信息..."
            requestCode = "/api/member/getUserInfo"
        }
    }

    fun myVipCardList() {
        rxHttpRequest {
            onRequest = {
                myVipCardList.value = UserRepository.myVipCardList().await()
            }
            loadingType = 2
            requestCode = "/api/member/myVipCardList"
        }
    }

    /**
     * Writes its PersonInfo result to update, not userInfo, so observers of userInfo see no change
     * until fetchUserInfo runs again.
     */
    fun update(params: UserParams) {
        rxHttpRequest {
            onRequest = {
                update.value = UserRepository.updateUserInfo(params).await()
            }
            requestCode = "/api/member/upgrade"
            loadingType = 1
            loadingMessage = "正在修改信息..."
        }
    }

    fun updateAvatar(file: UpFile) {
        rxHttpRequest {
            onRequest = {
                fileLive.value = UserRepository.upload(file).await()
            }
            loadingType = 1
            loadingMessage = "正在修改头像..."
            requestCode = "/api/member/avatar"
        }
    }
}
