/*
 * Drives a phone-number login screen with two modes: a verification-code mode and a password mode.
 * A tab indicator switches between them, and both modes share one input field. The isPwd flag, set
 * by the indicator callback, decides how changeUi reconfigures that field and which checks login
 * applies before calling the view model. Results come back through observed LiveData. A code-sent
 * result starts a 60-second countdown. A login result stores the token and opens MainActivity.
 * Protocol info fills the URLs used by the agreement links. The timer is held in cdt and cancelled
 * in onDestroy.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType

import com.gyf.immersionbar.ImmersionBar

import me.hgj.mvvmhelper.ext.afterTextChange
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.gotoAndFinish
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.showToast
import me.hgj.mvvmhelper.ext.textString
import me.hgj.mvvmhelper.ext.textStringTrim
import me.hgj.mvvmhelper.ext.visible
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.appViewModel
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.colorSpan
import com.welretra.wuhan.brushquestions.app.ext.init
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.databinding.ActivityLoginBinding
import com.welretra.wuhan.brushquestions.ui.viewmodel.LoginViewModel

import me.hgj.mvvmhelper.ext.getStringExt

class LoginActivity : BaseNewActivity<LoginViewModel,ActivityLoginBinding>() {

    /**
     * Stays null until the first successful code request, then is replaced with a new timer on
     * each later one.
     */
    private var cdt: MyCountDownTimer?=null
    /**
     * False means code mode, which matches index 0 of titles; it becomes true only when index 1 is
     * selected.
     */
    private var isPwd = false
    override fun showToolBar(): Boolean = false

    /**
     * Order matters: the indicator callback treats index 1 as password mode and any other index as
     * code mode.
     */
    private val titles = listOf("验证码登录","密码登录")

    override fun initView(savedInstanceState: Bundle?) {
        // set up the status bar
        val statusBar = ImmersionBar.with(this)
        statusBar.fitsSystemWindows(true)
        statusBar.statusBarColor(R.color.white)
        statusBar.statusBarDarkFont(true, 0.2f)
        statusBar.init()
        // Requested at start so the agreement links get their URLs once the protocol observer
        // fills privacy_policy and user_protocol; until then they hold empty strings.
        mViewModel.getProtocolInfo()
        mViewBinding.tvAutoMsg.text=getStringExt(R.string.login_register_hint).colorSpan(5..7)
        initMagicIndicator()
        initListener()
    }

    private fun initMagicIndicator() {
        mViewBinding.magicIndicator.init(titles) {
            // Recomputed on every selection, so going back to index 0 restores code mode before
            // changeUi runs.
            isPwd = it==1
            changeUi()
        }
    }

    /**
     * Both branches clear the shared input field so text typed in one mode never carries into the
     * other. Password mode also unchecks the visibility toggle, keeping it in step with the masked
     * input type it sets.
     */
    private fun changeUi() {
        if (isPwd){
            mViewBinding.tvGetCode.gone()
            mViewBinding.tvAutoMsg.gone()
            mViewBinding.ivLoginPwdMode.visible()
            mViewBinding.tvLoginForgot.text = getStringExt(R.string.login_password_forget)
            mViewBinding.etLoginPassword.hint = getStringExt(R.string.login_password_hint)
            mViewBinding.etLoginPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            mViewBinding.ivLoginPwdMode.isChecked = false
            mViewBinding.etLoginPassword.setText("")
        }else{
            mViewBinding.ivLoginPwdMode.gone()
            mViewBinding.tvAutoMsg.visible()
            mViewBinding.tvGetCode.visible()
            mViewBinding.tvLoginForgot.text = getStringExt(R.string.login_password_forget)
            mViewBinding.etLoginPassword.hint = getStringExt(R.string.login_code_hint)
            mViewBinding.etLoginPassword.inputType = InputType.TYPE_CLASS_NUMBER
            mViewBinding.etLoginPassword.setText("")
        }
    }

    private fun initListener() {
        // One no-repeat click handler dispatches by view id; a click on a view whose id has no
        // branch does nothing.
        setOnclickNoRepeat(mViewBinding.ivLoginClear, mViewBinding.tvLogin,mViewBinding.tvGetCode,mViewBinding.tvLoginForgot,
            mViewBinding.tvUserAgreement,mViewBinding.tvPrivacyPolicy,mViewBinding.ivLoginClearCode){
            when(it.id){
                R.id.iv_login_clear -> {
                    clearPhone()
                }
                R.id.iv_login_clear_code -> {
                    clearCode()
                }
                R.id.tvPrivacyPolicy->{
                    goPrivacyPolicy("隐私政策")
                }
                R.id.tvUserAgreement->{
                    goPrivacyPolicy("用户协议")
                }
                R.id.tv_get_code->{
                    getPhoneCode()
                }
                R.id.tv_login->{
                    login()
                }
                R.id.tv_login_forgot->{
                    goForgotPassword()
                }

            }
        }

        // The clear button shows only for non-blank text, so a field holding just spaces still
        // hides it.
        mViewBinding.etLoginUserName.afterTextChange {
            if (it.isBlank()){
                mViewBinding.ivLoginClear.gone()
            }else{
                mViewBinding.ivLoginClear.visible()
            }
        }

        mViewBinding.etLoginPassword.afterTextChange {
            if (it.isBlank()){
                mViewBinding.ivLoginClearCode.gone()
            }else{
                mViewBinding.ivLoginClearCode.visible()
            }
        }

        // After the input type switches between masked and visible, the cursor is placed at the
        // end of the current text.
        mViewBinding.ivLoginPwdMode.setOnCheckedChangeListener { _, isChecked ->
                mViewBinding.etLoginPassword.inputType = if (isChecked) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                mViewBinding.etLoginPassword.setSelection(mViewBinding.etLoginPassword.textString().length)
        }

        // Each code-sent result builds a fresh 60 000 ms timer ticking every 1 000 ms and stores
        // it in cdt so onDestroy can cancel it.
        mViewModel.loginCode.observe(this){
            getStringExt(R.string.login_getCode_success).showToast()
            cdt = MyCountDownTimer(60000, 1000)
            cdt?.start()
        }
        // Null results are ignored. On success the token is written under TOKEN_KEY, then shared
        // user info is set, and this screen is replaced by MainActivity.
        mViewModel.loginData.observe(this){
            if (it != null) {
                mmkv.encode("TOKEN_KEY",it.token)
                appViewModel.userInfo.value = it
                getString(R.string.LoginSuccessful).showToast()
                gotoAndFinish(MainActivity::class.java)
            }
        }

        mViewModel.getProtocolInfo.observe(this){
            if (it != null) {
                privacy_policy=it.privacy_policy
                user_protocol = it.user_protocol
            }
        }
    }

    /**
     * Only checks that the trimmed phone text is non-empty; no format check is made here.
     */
    private fun getPhoneCode(){
        val userName = mViewBinding.etLoginUserName.textStringTrim()
        if (userName.isEmpty()){
            getStringExt(R.string.login_phone_hint).showToast()
        }else{
            mViewModel.getAuthCode(userName)
        }
    }

    /**
     * Checks run in order and only the first failing one shows a toast: empty phone, empty code or
     * password, password length outside 6–20 (password mode only), unticked privacy box. For
     * example, a 5-character password stops at the length check even if the box is also unticked.
     */
    private fun login() {
        val userName = mViewBinding.etLoginUserName.textStringTrim()
        val userPwd = mViewBinding.etLoginPassword.textStringTrim()
        when{
            userName.isEmpty()->{
                getStringExt(R.string.login_phone_hint).showToast()
            }
            userPwd.isEmpty()->{
                if (isPwd)
                getStringExt(R.string.login_password_hint).showToast()
                else
                getStringExt(R.string.login_code_hint).showToast()
            }
            isPwd && (userPwd.length <6 || userPwd.length >20) ->{
                getStringExt(R.string.login_password_hint1).showToast()
            }
            !mViewBinding.cbLoginPrivacyPolicy.isChecked->{
                getStringExt(R.string.login_privacy_policy_a).showToast()
            }
            else->{
                mViewModel.login(userName, userPwd,isPwd)
            }
        }
    }

    private fun goForgotPassword(){
        ForgotPasswordActivity.goto(3)
    }

    /**
     * Empty until the protocol info observer assigns non-null results.
     */
    private var privacy_policy = ""
    private var user_protocol = ""
    private fun goPrivacyPolicy(title:String) {
        // Any title other than the user-agreement one selects the privacy-policy URL.
        val url = if (title=="用户协议") user_protocol else privacy_policy
        WebActivity.goto(url,title)
    }



    private fun clearPhone() {
        mViewBinding.etLoginUserName.setText("")
    }

    private fun clearCode() {
        mViewBinding.etLoginPassword.setText("")
    }

    /**
     * Inner class so it can reach the binding: it blocks the get-code button while counting and
     * restores its label when done.
     */
    inner class MyCountDownTimer
        (
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(
        millisInFuture,
        countDownInterval
    ) {
        override fun onFinish() {
            mViewBinding.tvGetCode.isClickable = true
            mViewBinding.tvGetCode.text = getStringExt(R.string.login_getCode)
            cdt?.cancel()
        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Only the first tick needs to turn clickability off; later ticks just update the
            // text.
            if (mViewBinding.tvGetCode.isClickable) {
                mViewBinding.tvGetCode.isClickable = false
            }
            // Integer division drops the remainder, so 59 500 ms left shows 59.
            mViewBinding.tvGetCode.text = "${millisUntilFinished / 1000}秒后重新获取"

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks from touching the binding after the screen is destroyed.
        cdt?.cancel()
    }
}
