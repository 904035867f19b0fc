/*
 * Base for data-binding activities that supplies a title bar inflated from a shared layout and,
 * when the toolbar is shown, paints the toolbar, status bar and navigation bar white with dark
 * status-bar icons.
 */
package com.welretra.wuhan.brushquestions.app.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;

import com.welretra.wuhan.brushquestions.R;
import com.welretra.wuhan.brushquestions.app.widget.CustomToolBar;

import me.hgj.mvvmhelper.base.BaseDbActivity;
import me.hgj.mvvmhelper.base.BaseViewModel;

public abstract class BaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseDbActivity<VM, DB> {
    public CustomToolBar mToolbar;

    @Override
    public void initImmersionBar() {
        // mToolbar is set only by getTitleBarView or setMToolbar, so one of them must run before
        // this, or the toolbar calls here hit null.
        if (showToolBar()) {
            getMToolbar().setBackgroundResource(R.color.white);
            ImmersionBar bar = ImmersionBar.with(this);
            int color = ContextCompat.getColor(this, R.color.white);
            BarParams barParams = bar.getBarParams();
            barParams.statusBarColor = color;
            barParams.navigationBarColor = color;
            bar.statusBarDarkFont(true, 0.2f);
            // titleBar hands the toolbar to the library to offset it below the status bar, and
            // init applies all the settings above.
            bar.titleBar(getMToolbar()).init();
        }
    }

    public final CustomToolBar getMToolbar() {
        return mToolbar;
    }

    @Override
    public View getTitleBarView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_titlebar_view, null);
        // Keeps the inflated toolbar so that initImmersionBar and subclasses can reach it through
        // getMToolbar.
        setMToolbar(view.findViewById(R.id.customToolBar));
        return view;
    }

    public final void setMToolbar(CustomToolBar customToolBar) {
        this.mToolbar = customToolBar;
    }
}
