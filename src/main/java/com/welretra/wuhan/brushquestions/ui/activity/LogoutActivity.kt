/*
 * Runs an account-deletion screen that shows the stored phone number through hide4, requires a
 * ticked checkbox and a confirm dialog, then asks the view model to delete the account. On success
 * it clears local storage and shared app state, finishes all activities and opens LoginActivity.
 * Protocol info fetched at start links the notice text to the deletion agreement.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.os.Bundle

import me.hgj.mvvmhelper.ext.showToast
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

import me.hgj.mvvmhelper.ext.finishAllActivity
import me.hgj.mvvmhelper.ext.clickNoRepeat

import rxhttp.wrapper.utils.GsonUtil

import me.hgj.mvvmhelper.ext.gotoAndFinish

class LogoutActivity : BaseNewActivity<UserInfoViewModel,ActivityLogoutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {

        mToolbar.initBack(getString(R.string.Logout)){
            finish()
        }

        // Reads the saved user JSON; if the key is absent or parsing yields null, the phone text
        // keeps its layout default.
        val userInfo = mmkv.decodeString("userInfo")
        if (userInfo != null) {
            val info: PersonInfo? = GsonUtil.fromJson(userInfo, PersonInfo::class.java)
            if (info != null) {
                val phone = hide4(info.info.mobile)
                mViewBinding.textView28.text = getString(R.string.Logout_Phone,phone)
            }
        }
        mViewModel.getProtocolInfo()
        // With the checkbox unticked only a toast appears; with it ticked, deletion runs only from
        // the dialog's confirm action.
        mViewBinding.btnLogout.clickNoRepeat {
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
                getString(R.string.Logout_Notice12).showToast()
            }
        }

        // Local storage and shared state are cleared before activities close, so LoginActivity
        // opens without the stored token.
        mViewModel.destroyMyAccount.observe(this){
            mmkv.clearAll()
            appViewModel.clearAll()
            finishAllActivity()
            gotoAndFinish(LoginActivity::class.java)
        }

        // The notice gets its click handler only once a non-null result arrives, using that
        // result's destroy_protocol URL.
        mViewModel.getProtocolInfo.observe(this){
            it?.let {
                mViewBinding.tvLogoutNotice.clickNoRepeat {_->
                    WebActivity.goto(it.destroy_protocol,"注销协议")
                }
            }
        }
    }

}
