package com.welretra.wuhan.brushquestions.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType

import b.j.b.g_2

import com.afollestad.materialdialogs.ThemeKt
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.appViewModel
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.colorSpan
import com.welretra.wuhan.brushquestions.app.ext.init
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.databinding.ActivityLoginBinding
import com.welretra.wuhan.brushquestions.ui.viewmodel.LoginViewModel

import me.hgj.mvvmhelper.ext.CommExtKt

/**
 * Every failing check shows its own message and stops. The order decides which message appears
 * first, so the privacy-policy checkbox is reported only after both fields are filled in.
 */
class LoginActivity : BaseNewActivity<LoginViewModel,ActivityLoginBinding>() {

    private var cdt: MyCountDownTimer?=null
    private var isPwd = false
    override fun showToolBar(): Boolean = false

    private val titles = listOf("验证码登录","密码登录")

    override fun initView(savedInstanceState: Bundle?) {
        // set up the status bar
        val statusBar = g_2.n(this)
        statusBar.p.p = true
        if (statusBar.v == 0) {
            statusBar.v = 4
        }
        statusBar.j(R.color.white)
        statusBar.k(true, 0.2f)
        statusBar.e()
        mViewModel.getProtocolInfo()
        mViewBinding.tvAutoMsg.text=CommExtKt.b(R.string.login_register_hint).colorSpan(5..7)
        initMagicIndicator()
        initListener()
    }

    private fun initMagicIndicator() {
        mViewBinding.magicIndicator.init(titles) {
            // The tab index follows the order of titles: 0 is code login and 1 is password login.
            isPwd = it==1
            changeUi()
        }
    }

    private fun changeUi() {
        if (isPwd){
            ThemeKt.D0(mViewBinding.tvGetCode)
            ThemeKt.D0(mViewBinding.tvAutoMsg)
            ThemeKt.q2(mViewBinding.ivLoginPwdMode)
            mViewBinding.tvLoginForgot.text = CommExtKt.b(R.string.login_password_forget)
            mViewBinding.etLoginPassword.hint = CommExtKt.b(R.string.login_password_hint)
            mViewBinding.etLoginPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // Unchecking the toggle keeps the visibility toggle in line with the masked inputType
            // set just above. If the toggle was checked, its listener also runs and sets the
            // masked type again.
            mViewBinding.ivLoginPwdMode.isChecked = false
            // The field is cleared on every mode switch. A typed password therefore never carries
            // over into code mode, and a code never carries over into password mode.
            mViewBinding.etLoginPassword.setText("")
        }else{
            ThemeKt.D0(mViewBinding.ivLoginPwdMode)
            ThemeKt.q2(mViewBinding.tvAutoMsg)
            ThemeKt.q2(mViewBinding.tvGetCode)
            mViewBinding.tvLoginForgot.text = CommExtKt.b(R.string.login_password_forget)
            mViewBinding.etLoginPassword.hint = CommExtKt.b(R.string.login_code_hint)
            mViewBinding.etLoginPassword.inputType = InputType.TYPE_CLASS_NUMBER
            mViewBinding.etLoginPassword.setText("")
        }
    }

    private fun initListener() {
        h.a.b.c.g_2.b(mViewBinding.ivLoginClear, mViewBinding.tvLogin,mViewBinding.tvGetCode,mViewBinding.tvLoginForgot,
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
                    switchLoginModel()
                }

            }
        }

        ThemeKt.k(mViewBinding.etLoginUserName) {
            if (it.isBlank()){
                ThemeKt.D0(mViewBinding.ivLoginClear)
            }else{
                ThemeKt.q2(mViewBinding.ivLoginClear)
            }
        }

        ThemeKt.k(mViewBinding.etLoginPassword) {
            if (it.isBlank()){
                ThemeKt.D0(mViewBinding.ivLoginClearCode)
            }else{
                ThemeKt.q2(mViewBinding.ivLoginClearCode)
            }
        }

        mViewBinding.ivLoginPwdMode.setOnCheckedChangeListener { _, isChecked ->
                mViewBinding.etLoginPassword.inputType = if (isChecked) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                // Changing inputType can move the cursor, so it is placed again at the end of the
                // field.
                mViewBinding.etLoginPassword.setSelection(ThemeKt.b2(mViewBinding.etLoginPassword).length)
        }

        mViewModel.loginCode.observe(this){
            ThemeKt.o2(CommExtKt.b(R.string.login_getCode_success))
            // 60000 ms total with a tick every 1000 ms. The label counts down one second at a
            // time, starting near 59 or 60.
            cdt = MyCountDownTimer(60000, 1000)
            cdt?.start()
        }
        mViewModel.loginData.observe(this){
            // A null result is ignored, so no token is stored and the screen does not change.
            if (it != null) {
                // The token is saved before userInfo is published and before moving on to
                // MainActivity.
                mmkv.g("TOKEN_KEY",it.token)
                appViewModel.userInfo.value = it
                ThemeKt.o2(getString(R.string.LoginSuccessful))
                CommExtKt.d(MainActivity::class.java, true)
            }
        }

        mViewModel.getProtocolInfo.observe(this){
            if (it != null) {
                privacy_policy=it.privacy_policy
                user_protocol = it.user_protocol
            }
        }
    }

    private fun getPhoneCode(){
        val userName = ThemeKt.c2(mViewBinding.etLoginUserName)
        if (userName.isEmpty()){
            ThemeKt.o2(CommExtKt.b(R.string.login_phone_hint))
        }else{
            mViewModel.getAuthCode(userName)
        }
    }

    private fun login() {
        val userName = ThemeKt.c2(mViewBinding.etLoginUserName)
        val userPwd = ThemeKt.c2(mViewBinding.etLoginPassword)
        when{
            userName.isEmpty()->{
                ThemeKt.o2(CommExtKt.b(R.string.login_phone_hint))
            }
            userPwd.isEmpty()->{
                if (isPwd)
                ThemeKt.o2(CommExtKt.b(R.string.login_password_hint))
                else
                ThemeKt.o2(CommExtKt.b(R.string.login_code_hint))
            }
            // Only password mode checks length: 6 to 20 characters, inclusive. A 5-character
            // password is rejected here. A verification code of any non-empty length goes through.
            isPwd && (userPwd.length <6 || userPwd.length >20) ->{
                ThemeKt.o2(CommExtKt.b(R.string.login_password_hint1))
            }
            !mViewBinding.cbLoginPrivacyPolicy.isChecked->{
                ThemeKt.o2(CommExtKt.b(R.string.login_privacy_policy_a))
            }
            else->{
                mViewModel.login(userName, userPwd,isPwd)
            }
        }
    }

    private fun switchLoginModel(){
        ForgotPasswordActivity.goto(3)
    }

    private var privacy_policy = ""
    private var user_protocol = ""
    private fun goPrivacyPolicy(title:String) {
        // The title is matched against the exact literals passed in by the click handler. Until
        // protocol info arrives, both URLs keep their initial values.
        val url = if (title=="用户协议") user_protocol else privacy_policy
        WebActivity.goto(url,title)
    }



    private fun clearPhone() {
        mViewBinding.etLoginUserName.setText("")
    }

    private fun clearCode() {
        mViewBinding.etLoginPassword.setText("")
    }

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
            mViewBinding.tvGetCode.text = CommExtKt.b(R.string.login_getCode)
            cdt?.cancel()
        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // The button stays unclickable from the first tick until onFinish restores it. This
            // stops repeated code requests while the countdown runs.
            if (mViewBinding.tvGetCode.isClickable) {
                mViewBinding.tvGetCode.isClickable = false
            }
            // Integer division truncates. For example, 59999 ms shows 59 and 999 ms shows 0.
            mViewBinding.tvGetCode.text = "${millisUntilFinished / 1000}秒后重新获取"

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops pending ticks from writing to the views after the activity is
        // destroyed.
        cdt?.cancel()
    }
}
