package com.welretra.wuhan.brushquestions.app.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import b.j.b.b_2;
import b.j.b.g_2;

import com.welretra.wuhan.brushquestions.R;
import com.welretra.wuhan.brushquestions.app.widget.CustomToolBar;

import me.hgj.mvvmhelper.base.BaseDbActivity;
import me.hgj.mvvmhelper.base.BaseViewModel;

public abstract class BaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseDbActivity<VM, DB> {
    public CustomToolBar mToolbar;

    /**
     * Runs only when showToolBar() is true. It needs mToolbar, which only getTitleBarView sets;
     * until then getMToolbar returns null.
     */
    @Override
    public void initImmersionBar() {
        if (showToolBar()) {
            getMToolbar().setBackgroundResource(R.color.white);
            g_2 bar = g_2.n(this);
            int color = ContextCompat.getColor(bar.e, R.color.white);
            b_2 barParams = bar.p;
            // Both colour fields get the same white as the toolbar.
            barParams.e = color;
            barParams.f = color;
            bar.k(true, 0.2f);
            bar.l(getMToolbar()).e();
        }
    }

    public final CustomToolBar getMToolbar() {
        return mToolbar;
    }

    /**
     * Sets mToolbar as a side effect. Inflating with a null parent ignores the root's layout
     * params.
     */
    @Override
    public View getTitleBarView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_titlebar_view, null);
        View findViewById = inflate.findViewById(R.id.customToolBar);
        setMToolbar((CustomToolBar) findViewById);
        return inflate;
    }

    public final void setMToolbar(CustomToolBar customToolBar) {
        this.mToolbar = customToolBar;
    }
}
