/*
 * Shows a splash image taken from a Banner in the launch extras, counts down a skip label once per
 * second, then opens MainActivity. The countdown lives in futureTime and a main-looper Handler:
 * initView posts the first what=1 message, and each handled message decrements the count and
 * reposts itself until it reaches zero. goMain cancels pending ticks before leaving. Tapping the
 * image, when the banner has a link and the network is connected, stops the countdown and opens
 * WebActivity instead.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.loadImageFrom
import com.welretra.wuhan.brushquestions.data.response.Banner
import com.welretra.wuhan.brushquestions.databinding.ActivityOpenScreenBinding
import java.io.File
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.gotoAndFinish
import me.hgj.mvvmhelper.util.NetworkUtil
import com.gyf.immersionbar.ImmersionBar

/**
 * description : 开屏页
 */
class OpenScreenActivity : BaseNewActivity<BaseViewModel, ActivityOpenScreenBinding>() {
    override fun showToolBar() = false

    /**
     * Seconds left; initView replaces it with the banner's delay, falling back to 5 when that is
     * null or empty.
     */
    private var futureTime = 5
    private val mHandle = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                futureTime -= 1
                // Example: with a delay of 3, ticks leave 2, then 1, and the third tick reaches 0
                // and opens main, about 3 seconds after initView.
                if (futureTime <= 0) {
                    goMain()
                } else {
                    mViewBinding.tvSkip.text = getString(R.string.Skip, futureTime)
                    sendEmptyMessageDelayed(1, 1000)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //沉浸式 顶部状态栏
        ImmersionBar.with(this).apply {
            transparentBar()
            statusBarDarkFont(true, 0.2f)
            init()
        }
        val banner = intent?.extras?.getSerializable("DATA_KEY") as Banner?
        futureTime = if (banner?.delay.isNullOrEmpty()) 5 else banner?.delay?.toInt() ?: 5

        mViewBinding.ivSplash.apply {
            loadImageFrom(File(banner?.attachmentLocal ?: ""))
            if (banner?.link != null) {
                clickNoRepeat {
                    if (NetworkUtil.isConnected()) {
                        // Cancel the countdown so it cannot also open main after the web page
                        // starts.
                        mHandle.removeMessages(1)
                        WebActivity.goto(banner.link ?: "", banner.title ?: "", true)
                        finish()
                    }
                }
            }
        }
        mViewBinding.tvSkip.apply {
            text = getString(R.string.Skip, futureTime)
            clickNoRepeat {
                goMain()
            }
        }
        // First tick; later ticks are posted from handleMessage.
        mHandle.sendEmptyMessageDelayed(1, 1000)
    }

    private fun goMain() {
        mHandle.removeMessages(1)
        gotoAndFinish(MainActivity::class.java)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A tick still pending when the screen is left would open main after all.
        mHandle.removeMessages(1)
    }

}
