/*
 * Runs the login screen's network calls. Each public method wraps one UserRepository call in
 * rxHttpRequest, awaits its result inside onRequest, and stores it in one of three LiveData fields
 * for observers. The methods share no state and do not depend on one another's results, so they
 * can be called in any order.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welretra.wuhan.brushquestions.data.repository.UserRepository
import com.welretra.wuhan.brushquestions.data.response.LoginCode
import com.welretra.wuhan.brushquestions.data.response.PersonInfo
import com.welretra.wuhan.brushquestions.data.response.ProtocolInfo
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest

class LoginViewModel: BaseViewModel() {
    /**
     * Receives the PersonInfo from both login modes, so its value alone does not show which mode
     * was used.
     */
    val loginData = MutableLiveData<PersonInfo>()

    val loginCode = MutableLiveData<LoginCode>()

    val getProtocolInfo = MutableLiveData<ProtocolInfo>()

    /**
     * 获取登录验证码
     * */
    fun getAuthCode(phoneNumber: String) {
        rxHttpRequest {
            // Only the LoginCode response is published; the phone number is not kept in this view
            // model.
            onRequest = { loginCode.value = UserRepository.getAuthCode(phoneNumber).await() }
            loadingType = 1
            loadingMessage = "正在获取验证码....."
            requestCode = "/api/common/getMobileLoginVerify"
        }
    }

    /**
     * 登录
     * */
    fun login(phoneNumber: String, password: String, isPwd: Boolean) {
        rxHttpRequest {
            onRequest = {
                loginData.value = if (isPwd) {
                    UserRepository.loginPwd(phoneNumber, password).await()
                } else {
                    UserRepository.login(phoneNumber, password).await()
                }
            }
            loadingType = 1
            loadingMessage = "正在登录中....."
            requestCode = if (isPwd) "/api/common/mobilePasswordLogin" else "/api/common/mobileVerifyLogin"
        }
    }

    /**
     * 用户协议
     * */
    fun getProtocolInfo() {
        rxHttpRequest {
            onRequest = { getProtocolInfo.value = UserRepository.getProtocolInfo().await() }
            // Uses loadingType 0 and no loadingMessage, unlike the two calls above, which use 1
            // with a message.
            loadingType = 0
            requestCode = "/api/common/getProtocolInfo"
        }
    }
}
