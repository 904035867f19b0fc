package com.welretra.wuhan.brushquestions.ui.activity

import android.os.Bundle
import com.afollestad.materialdialogs.o2
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.appViewModel
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.databinding.ActivityAccoutManagerBinding
import common.helper.util.ext.setOnClickWithTrigger
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.f

class AccountManagerActivity : BaseNewActivity<BaseViewModel, ActivityAccoutManagerBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack(getString(R.string.accountManagement)) { finish() }

        // This is read once when the view is built, and defaults to false when user info or info
        // is null.
        val password_init_able = appViewModel.userInfo.value?.info?.password_init_able ?: false
        mViewBinding.apply {
            setOnClickWithTrigger(llPhone, llLogout, llUpdatePwd, llSetPwd) {
                when (it) {
                    llSetPwd -> {
                        // Opens the reset screen only when password_init_able is true.
                        if (password_init_able) ResetPwdActivity::class.java.f()
                        else "您的密码已设置成功".o2()
                    }
                    llPhone -> {
                        // Mode 1 is the phone row; mode 2 in the else branch is llUpdatePwd.
                        ForgotPasswordActivity.goto(1)
                    }
                    llLogout -> {
                        LogoutActivity::class.java.f()
                    }
                    else -> {
                        ForgotPasswordActivity.goto(2)
                    }
                }

            }
        }
    }
}
