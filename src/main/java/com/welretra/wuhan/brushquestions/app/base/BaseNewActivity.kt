/*
 * Supplies the shared white title bar for view-binding activities and tints the status bar to
 * match it.
 */
package com.welretra.wuhan.brushquestions.app.base

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.widget.CustomToolBar
import me.hgj.mvvmhelper.base.BaseVBActivity
import me.hgj.mvvmhelper.base.BaseViewModel

/**
 * The view-binding counterpart of BaseActivity: the same title bar and status bar.
 */
abstract class BaseNewActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVBActivity<VM, VB>() {
    lateinit var mToolbar: CustomToolBar

    override fun initImmersionBar() {
        // mToolbar is lateinit and set only in getTitleBarView, so this relies on that having run
        // first.
        if (showToolBar()) {
            mToolbar.setBackgroundResource(R.color.white)
            // Dark status-bar icons so they show on the white bar.
            ImmersionBar.with(this).barColor(R.color.white).statusBarDarkFont(true, 0.2f).titleBar(mToolbar).init()
        }
    }

    override fun getTitleBarView(): View {
        // Inflated with no parent, so the caller decides where the bar goes and with what layout
        // params.
        val view = LayoutInflater.from(this).inflate(R.layout.layout_titlebar_view, null)
        mToolbar = view.findViewById(R.id.customToolBar)
        return view
    }
}
