/*
 * Account settings screen that routes four rows to password setup, phone change, logout and
 * password update through one no-repeat click handler.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.os.Bundle
import me.hgj.mvvmhelper.ext.showToast
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.appViewModel
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.databinding.ActivityAccoutManagerBinding
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.openActivity

class AccountManagerActivity : BaseNewActivity<BaseViewModel, ActivityAccoutManagerBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack(getString(R.string.accountManagement)) { finish() }

        // Read once while the view is built, and false when user info or its info is null; later
        // changes to user info are not seen by this screen.
        val password_init_able = appViewModel.userInfo.value?.info?.password_init_able ?: false
        mViewBinding.apply {
            setOnclickNoRepeat(llPhone, llLogout, llUpdatePwd, llSetPwd) {
                when (it) {
                    llSetPwd -> {
                        // When password setup isn't allowed, the row only toasts that the password
                        // is already set.
                        if (password_init_able) openActivity(ResetPwdActivity::class.java)
                        else "您的密码已设置成功".showToast()
                    }
                    llPhone -> {
                        ForgotPasswordActivity.goto(1)
                    }
                    llLogout -> {
                        openActivity(LogoutActivity::class.java)
                    }
                    else -> {
                        // Only llUpdatePwd reaches here, as the one registered view not matched
                        // above; it and llPhone both open ForgotPasswordActivity, differing only
                        // in the argument, 2 versus 1.
                        ForgotPasswordActivity.goto(2)
                    }
                }

            }
        }
    }
}
