/*
 * Shows the installed version, checks for updates on request and links the user agreement and
 * privacy policy pages. Results arrive through the two observers set in onRequestSuccess: one
 * chooses between the upgrade dialog and an up-to-date toast, and the other wires the two link
 * rows.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.os.Bundle
import me.hgj.mvvmhelper.ext.logMessage
import me.hgj.mvvmhelper.ext.showToast
import me.hgj.mvvmhelper.ext.msg
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.app.ext.isNewerVersionThan
import com.welretra.wuhan.brushquestions.app.ext.showUpgradeDialogM
import com.welretra.wuhan.brushquestions.databinding.ActivityAboutUsBinding
import com.welretra.wuhan.brushquestions.ui.viewmodel.HomeViewModel
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.getAppVersionName

class AboutUsActivity : BaseNewActivity<HomeViewModel, ActivityAboutUsBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack(getString(R.string.aboutUs)) { finish() }

        mViewBinding.tvVersion.text = getString(R.string.version_p, getAppVersionName(this))

        mViewBinding.linearLayoutCompat3.clickNoRepeat {
            // The block passed here toasts the msg of what it receives and hides the loading
            // indicator; deciding on an update is left to the version observer below.
            mViewModel.version {
                it.msg.showToast()
                dismissLoadingExt()
            }
        }

        // Requested at start, because the agreement and privacy rows get click handlers only once
        // the protocol observer receives non-null info.
        mViewModel.getProtocolInfo()
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        mViewModel.version.observe(this) {
            it?.let { bean ->
                try {
                    // Despite the name, this is the version name string, the same text shown in
                    // tvVersion.
                    val currentVersionCode = getAppVersionName(this)
                    ("本地版本:" + currentVersionCode + ",最新版本：" + bean.version.new_version).logMessage()
                    // Versions are compared part by part, so "1.10" is above "1.9" and "1.2.3" is read too.
                    if (bean.version.new_version.isNewerVersionThan(currentVersionCode)) {
                        // The last argument is true only when enforce equals 0; enforce 1, for
                        // example, passes false.
                        showUpgradeDialogM(mViewModel, bean.version, bean.version.enforce == 0)
                    } else {
                        "当前已是最新版本".showToast()
                    }
                } catch (e: Exception) {
                    "当前已是最新版本".showToast()
                }
            }
        }

        mViewModel.getProtocolInfo.observe(this) {
            it?.let { info ->
                mViewBinding.llUserAgreement.clickNoRepeat {
                    WebActivity.goto(info.user_protocol, "用户协议")
                }
                mViewBinding.llPrivacyPolicy.clickNoRepeat {
                    WebActivity.goto(info.privacy_policy, "隐私政策")
                }
            }
        }
    }
}
