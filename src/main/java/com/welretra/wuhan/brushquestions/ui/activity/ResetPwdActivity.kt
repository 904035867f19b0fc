package com.welretra.wuhan.brushquestions.ui.activity

import android.os.Bundle
import android.text.InputType
import base.ui.view.ext.onClickDelay
import com.afollestad.materialdialogs.D0
import com.afollestad.materialdialogs.b2
import com.afollestad.materialdialogs.c2
import com.afollestad.materialdialogs.k
import com.afollestad.materialdialogs.o2
import com.afollestad.materialdialogs.q2
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.appViewModel
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.hide4
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.databinding.ActivityResetPwdBinding
import com.welretra.wuhan.brushquestions.ui.viewmodel.ForgotPwdViewModel
import me.hgj.mvvmhelper.ext.b

/**
 * 首次登陆（初始化密码）
 */
class ResetPwdActivity : BaseNewActivity<ForgotPwdViewModel, ActivityResetPwdBinding>() {

    private var phoneNum: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack(getString(R.string.SetPassword), showRight = false, onBack = {
            finish()
        })
        val person = appViewModel.userInfo.value
        // Stays null when there is no user info or no mobile, and submit then stops at the
        // phone-number check.
        phoneNum = person?.info?.mobile

        // The field shows only the hide4 form, while phoneNum keeps the full number that submit
        // sends.
        mViewBinding.etForgotUserName.setText(phoneNum?.hide4())
        initListener()
    }

    /**
     * 监听
     */
    private fun initListener() {
        onClickDelay(mViewBinding.tvModifySubmit, mViewBinding.ivForgotClear, mViewBinding.ivForgotClearConfirmPassword) {
            when (it.id) {
                R.id.tv_modify_submit -> {
                    //提交
                    submit()
                }
                R.id.ivForgotClear -> mViewBinding.etForgotPwd.setText("")
                R.id.ivForgotClearConfirmPassword -> mViewBinding.etConfirmPassword.setText("")
            }
        }
        //忘记密码密码是否可见
        mViewBinding.cbForgotShow.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mViewBinding.etForgotPwd.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                mViewBinding.etForgotPwd.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Moves the cursor back to the end of the text after the input type changes.
            mViewBinding.etForgotPwd.setSelection(mViewBinding.etForgotPwd.b2().length)
        }
        //确认密码密码是否可见
        mViewBinding.cbForgotShowConfirmPassword.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mViewBinding.etConfirmPassword.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                mViewBinding.etConfirmPassword.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Moves the cursor back to the end of the text after the input type changes.
            mViewBinding.etConfirmPassword.setSelection(mViewBinding.etConfirmPassword.b2().length)
        }

        //文本改变时
        mViewBinding.etForgotPwd.k {
            when {
                it.isBlank() -> mViewBinding.ivForgotClear.D0()
                else -> mViewBinding.ivForgotClear.q2()
            }
        }
        mViewBinding.etConfirmPassword.k {
            when {
                it.isBlank() -> mViewBinding.ivForgotClearConfirmPassword.D0()
                else -> mViewBinding.ivForgotClearConfirmPassword.q2()
            }
        }
    }

    /**
     * 提交
     */
    private fun submit() {
        // A missing number becomes "" so the first check below rejects it and no request is made.
        val mobile = phoneNum?: ""
        //新密码
        val password = mViewBinding.etForgotPwd.c2()
        //确认密码
        val comfirmPassword = mViewBinding.etConfirmPassword.c2()
        // Checks run in order and only the first failure is shown; both passwords must be 6 to 20
        // characters before they are compared.
        when {
            //手机号
            mobile.isEmpty() -> o2(b(R.string.login_phone_hint))
            //新密码
            password.isEmpty() || password.length > 20 || password.length < 6 -> o2(
                b(R.string.forgot_pwd_hint),
            )
            //确认密码
            comfirmPassword.isEmpty() || comfirmPassword.length > 20 || comfirmPassword.length < 6 -> {
                o2(b(R.string.forgot_pwd_hint))
            }
            //两次密码不一样
            comfirmPassword!=password -> {
                o2(getString(R.string.pwdNotSame))
            }
            else ->  mViewModel.initPassword(mobile,password,comfirmPassword)
        }
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        mViewModel.initPassword.observe(this){
            var result = appViewModel.userInfo.value
            // Changes the cached user object in place and posts no new value to userInfo.
            result?.info?.password_init_able = false
            o2(b(R.string.set_pwd_success))
            finish()
        }
    }
}
