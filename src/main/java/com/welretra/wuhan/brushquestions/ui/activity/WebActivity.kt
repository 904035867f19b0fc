/*
 * Loads a URL into the layout's web view, taking the title and URL from the bundle that goto
 * builds. When the "WEB_GO_MAIN" flag is set, pressing back (toolbar or system) goes to
 * MainActivity through gotoAndFinish instead of the default back behaviour.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.os.Bundle
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.databinding.ActivityWebBinding
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.gotoAndFinish
import me.hgj.mvvmhelper.ext.openActivity

class WebActivity : BaseNewActivity<BaseViewModel, ActivityWebBinding>() {

    private var url = ""
    private var isGoMain = false
    override fun initView(savedInstanceState: Bundle?) {
        intent?.extras?.let {
            isGoMain = it.getBoolean("WEB_GO_MAIN")
            // A missing title falls back to "标题". The toolbar arrow calls onBackPressed, so it
            // follows the same go-main rule as the system back key.
            mToolbar.initBack(it.getString("WEB_TITLE", "标题"), hideLine = true) { onBackPressed() }
            url = it.getString("WEB_URL", "")
        }
        mViewBinding.webView.loadUrl(url)
    }

    override fun onBackPressed() {
        // The flag is read once in initView and decides every back press for this screen.
        if (isGoMain) gotoAndFinish(MainActivity::class.java) else super.onBackPressed()
    }


    companion object {
        fun goto(url: String, title: String, isGoMain: Boolean = false) {
            val mBundle = Bundle()
            mBundle.putString("WEB_URL", url)
            mBundle.putString("WEB_TITLE", title)
            mBundle.putBoolean("WEB_GO_MAIN", isGoMain)
            openActivity(WebActivity::class.java, mBundle)
        }
    }
}
