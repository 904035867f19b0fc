/*
 * View-binding counterpart of BaseFragment, adding nothing to the library's BaseVbFragment it
 * extends.
 */
package com.welretra.wuhan.brushquestions.app.base;

import androidx.viewbinding.ViewBinding;

import me.hgj.mvvmhelper.base.BaseVbFragment;
import me.hgj.mvvmhelper.base.BaseViewModel;

public abstract class BaseNewFragment<VM extends BaseViewModel, DB extends ViewBinding> extends BaseVbFragment<VM, DB> {
}
