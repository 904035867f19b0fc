/*
 * Lets the current user set a password for their account. initView reads the mobile number from
 * the shared appViewModel user info and shows it through hide4 in the username field. submit
 * checks the two password fields locally and then passes the mobile number and both passwords to
 * ForgotPwdViewModel.initPassword. The result is observed in onRequestSuccess, which clears the
 * user's password_init_able flag and closes the screen.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.os.Bundle
import android.text.InputType
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.textString
import me.hgj.mvvmhelper.ext.textStringTrim
import me.hgj.mvvmhelper.ext.afterTextChange
import me.hgj.mvvmhelper.ext.showToast
import me.hgj.mvvmhelper.ext.visible
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.appViewModel
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.hide4
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.databinding.ActivityResetPwdBinding
import com.welretra.wuhan.brushquestions.ui.viewmodel.ForgotPwdViewModel
import me.hgj.mvvmhelper.ext.getStringExt

/**
 * 首次登陆（初始化密码）
 */
class ResetPwdActivity : BaseNewActivity<ForgotPwdViewModel, ActivityResetPwdBinding>() {

    /**
     * Set once in initView from the shared user info. It stays null if no user or mobile is
     * loaded, and submit treats that as empty.
     */
    private var phoneNum: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack(getString(R.string.SetPassword), onBack = {
            finish()
        })
        val person = appViewModel.userInfo.value
        phoneNum = person?.info?.mobile

        // Only the hide4 form is displayed. submit sends the raw phoneNum, so the text in this
        // field is never read back.
        mViewBinding.etForgotUserName.setText(phoneNum?.hide4())
        initListener()
    }

    /**
     * 监听
     */
    private fun initListener() {
        // One handler serves three views and chooses what to do by view id. Each clear button
        // empties only its matching field.
        setOnclickNoRepeat(mViewBinding.tvModifySubmit, mViewBinding.ivForgotClear, mViewBinding.ivForgotClearConfirmPassword) {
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
                // Shows the password as plain text while the box is checked.
                mViewBinding.etForgotPwd.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                mViewBinding.etForgotPwd.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Puts the cursor back after the last character once the input type has been switched.
            mViewBinding.etForgotPwd.setSelection(mViewBinding.etForgotPwd.textString().length)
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
            mViewBinding.etConfirmPassword.setSelection(mViewBinding.etConfirmPassword.textString().length)
        }

        //文本改变时
        mViewBinding.etForgotPwd.afterTextChange {
            when {
                // The clear icon is hidden while the field is blank, and text of only whitespace
                // counts as blank.
                it.isBlank() -> mViewBinding.ivForgotClear.gone()
                else -> mViewBinding.ivForgotClear.visible()
            }
        }
        mViewBinding.etConfirmPassword.afterTextChange {
            when {
                it.isBlank() -> mViewBinding.ivForgotClearConfirmPassword.gone()
                else -> mViewBinding.ivForgotClearConfirmPassword.visible()
            }
        }
    }

    /**
     * 提交
     */
    private fun submit() {
        val mobile = phoneNum?: ""
        //新密码
        val password = mViewBinding.etForgotPwd.textStringTrim()
        //确认密码
        val comfirmPassword = mViewBinding.etConfirmPassword.textStringTrim()
        // The checks run in order, and only the first failure shows a toast. Lengths are measured
        // after trimming, so " abc12 " counts as 5 characters and fails the 6 to 20 range.
        // "abc123" typed in both fields passes every check and reaches initPassword.
        when {
            //手机号
            mobile.isEmpty() -> getStringExt(R.string.login_phone_hint).showToast()
            //新密码
            password.isEmpty() || password.length > 20 || password.length < 6 -> getStringExt(
                R.string.forgot_pwd_hint,
            ).showToast()
            //确认密码
            comfirmPassword.isEmpty() || comfirmPassword.length > 20 || comfirmPassword.length < 6 -> {
                getStringExt(R.string.forgot_pwd_hint).showToast()
            }
            //两次密码不一样
            comfirmPassword!=password -> {
                // Both values were trimmed first, so spaces at either end do not cause a mismatch.
                getString(R.string.pwdNotSame).showToast()
            }
            else ->  mViewModel.initPassword(mobile,password,comfirmPassword)
        }
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        // Reacts to each result from initPassword by marking the shared user as having set a
        // password and then closing the screen.
        mViewModel.initPassword.observe(this){
            val person = appViewModel.userInfo.value
            // Changes the object held in userInfo directly. No new value is posted to userInfo.
            person?.info?.password_init_able = false
            getStringExt(R.string.set_pwd_success).showToast()
            finish()
        }
    }
}
