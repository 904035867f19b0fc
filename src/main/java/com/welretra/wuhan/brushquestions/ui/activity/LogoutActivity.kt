package com.welretra.wuhan.brushquestions.ui.activity

import android.os.Bundle

import com.afollestad.materialdialogs.ThemeKt
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.appViewModel
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.hide4
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.app.ext.showCommonDialogExt
import com.welretra.wuhan.brushquestions.data.response.PersonInfo
import com.welretra.wuhan.brushquestions.databinding.ActivityLogoutBinding
import com.welretra.wuhan.brushquestions.ui.viewmodel.UserInfoViewModel

import h.a.b.c.f_2
import h.a.b.c.g_2

import k.c.c_2

import me.hgj.mvvmhelper.ext.CommExtKt

class LogoutActivity : BaseNewActivity<UserInfoViewModel,ActivityLogoutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {

        mToolbar.initBack(getString(R.string.Logout)){
            finish()
        }

        val userInfo = mmkv.d("userInfo")
        // The masked phone number is set only when cached userInfo exists and parses. Otherwise
        // the text stays as it is in the layout.
        if (userInfo != null) {
            val info: PersonInfo? = c_2.h(userInfo, PersonInfo::class.java)
            if (info != null) {
                val phone = hide4(info.info.mobile)
                mViewBinding.textView28.text = getString(R.string.Logout_Phone,phone)
            }
        }
        mViewModel.getProtocolInfo()
        g_2.a(mViewBinding.btnLogout) {
            // The confirmation dialog appears only when the checkbox is ticked. Without the tick,
            // only a notice is shown.
            if (mViewBinding.cbLogout.isChecked){
                showCommonDialogExt(
                    "请确认是否注销用户，注销后用户数据将无法恢复",
                    "取消",
                    "确定",
                    {
                        mViewModel.destroyMyAccount()
                    },
                    title="提示"
                )
            }else{
                ThemeKt.o2(getString(R.string.Logout_Notice12))
            }
        }

        // Any emission is handled the same way. Stored data, including the saved token, is wiped
        // first, then app-wide user state, and only then is LoginActivity requested.
        mViewModel.destroyMyAccount.observe(this){
            mmkv.clearAll()
            appViewModel.clearAll()
            f_2.b()
            CommExtKt.d(LoginActivity::class.java,true)
        }

        mViewModel.getProtocolInfo.observe(this){
            // The notice click is set up only after non-null protocol info arrives, because its
            // URL comes from that data.
            it?.let {
                g_2.a(mViewBinding.tvLogoutNotice) {_->
                    WebActivity.goto(it.destroy_protocol,"注销协议")
                }
            }
        }
    }

}
