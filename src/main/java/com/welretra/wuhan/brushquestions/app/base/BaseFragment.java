/*
 * Data-binding fragment base for the app, adding nothing to the library's BaseDbFragment.
 */
package com.welretra.wuhan.brushquestions.app.base;

import androidx.databinding.ViewDataBinding;

import me.hgj.mvvmhelper.base.BaseDbFragment;
import me.hgj.mvvmhelper.base.BaseViewModel;

public abstract class BaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseDbFragment<VM, DB> {


}
