/*
 * Exposes one LiveData for each account operation, and each method fills its own LiveData. Each
 * method runs rxHttpRequest, and its onRequest block awaits a UserRepository call and then assigns
 * the result to that LiveData. Every request also sets loadingType 1, a progress message and a
 * path string as requestCode. The methods share no state beyond these LiveData fields and need no
 * particular call order.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welretra.wuhan.brushquestions.data.repository.UserRepository
import com.welretra.wuhan.brushquestions.data.response.LoginCode
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest

class ForgotPwdViewModel : BaseViewModel() {

    //修改密码
    val modifyPwdSubmit = MutableLiveData<Any>()

    //初始化密码
    val initPassword = MutableLiveData<Any>()

    //忘记密码获取验证码
    val modifyPwdCode = MutableLiveData<LoginCode>()

    //我的变更手机号
    val changeMobile = MutableLiveData<Any>()

    /**
     * 我的变更手机号
     * mobile 手机号
     * verify 验证码
     */
    fun changeMobile(mobile: String, verify: String) {
        rxHttpRequest {
            // The LiveData is assigned only after await returns, so if the call throws, observers
            // keep their previous value.
            onRequest = {
                changeMobile.value = UserRepository.changeMobile(mobile, verify).await()
            }
            loadingType = 1
            loadingMessage = "正在修改手机号..."
            requestCode = "/api/member/changeMobile"
        }
    }

    /**
     * 忘记密码获取验证码
     * phoneNumber 手机号
     * isPhone 是否为变更手机号的验证码
     */
    fun getAuthCode(phoneNumber: String, isPhone: Boolean = false) {
        rxHttpRequest {
            onRequest = {
                modifyPwdCode.value = if (isPhone) {
                    UserRepository.getChangeMobileVerify(phoneNumber).await()
                } else {
                    UserRepository.getAuthCodePwd(phoneNumber).await()
                }
            }
            loadingType = 1
            loadingMessage = "正在获取验证码....."
            // The same isPhone flag picks the tag, so it follows the branch taken above: true tags
            // the change-mobile path.
            requestCode = if (isPhone) "/api/common/getChangeMobileVerify" else "/api/common/getResetPasswordVerify"
        }
    }

    /**
     * 初始化密码
     * telephone 手机号
     * password 密码
     * passwordNew 确认密码
     */
    fun initPassword(telephone: String, password: String, passwordNew: String) {
        rxHttpRequest {
            onRequest = {
                initPassword.value = UserRepository.initPassword(telephone, password, passwordNew).await()
            }
            loadingType = 1
            loadingMessage = "正在设置密码..."
            requestCode = "/api/member/initPassword"
        }
    }

    /**
     * 修改密码
     * telephone 手机号
     * authCode 验证码
     * password 密码
     */
    fun modifyPwd(telephone: String, authCode: String, password: String) {
        rxHttpRequest {
            onRequest = {
                modifyPwdSubmit.value = UserRepository.modifyPwd(telephone, authCode, password).await()
            }
            loadingType = 1
            loadingMessage = "正在修改密码..."
            requestCode = "/api/member/changePassword"
        }
    }

}
