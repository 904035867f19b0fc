// Stand-in for MvvmHelper (me.hgj.mvvmhelper, not served): the fragments' base, with the view model and view binding from its type arguments.
package me.hgj.mvvmhelper.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import me.hgj.mvvmhelper.ext.showToast
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.net.manager.NetState
import me.hgj.mvvmhelper.net.manager.NetworkStateManager

abstract class BaseVbFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {
    lateinit var mViewModel: VM
    private var binding: VB? = null

    /** The page's binding; null, as callers' `mViewBind?.` expects, until the view is created. */
    var mViewBind: VB
        get() = unchecked(binding)
        set(value) {
            binding = value
        }
    private lateinit var loadStateLayout: LoadStateLayout
    private var isFirst = true

    abstract fun initView(savedInstanceState: Bundle?)

    /** Called the first time the fragment is resumed. */
    open fun lazyLoadData() {}

    /** Called on each change of the network state after the first lazyLoadData. */
    open fun onNetworkStateChanged(netState: NetState) {}

    /** The view that the loading, empty and error pages replace; the whole content by default. */
    open fun getLoadingView(): View? = null

    open fun onRequestSuccess() {}

    open fun onBindViewClick() {}

    open fun onLoadRetry() {}

    open fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        loadStateLayout.showEmpty()
    }

    open fun onRequestError(loadStatus: LoadStatusEntity) {
        loadStatus.errorMessage.showToast()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(typeArgument(0))
        mViewModel.observeLoadingChange(
            this, { activity as AppCompatActivity? }, { loadStateLayout }, ::onRequestEmpty, ::onRequestError
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBind = typeArgument<VB>(1)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        loadStateLayout = LoadStateLayout(getLoadingView() ?: mViewBind.root, ::onLoadRetry)
        return mViewBind.root.parent as View? ?: mViewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        onRequestSuccess()
        onBindViewClick()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
            val current = NetworkStateManager.mNetworkStateCallback.value
            NetworkStateManager.mNetworkStateCallback.observe(this) { if (it !== current) onNetworkStateChanged(it) }
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any?): T = value as T

abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVbFragment<VM, DB>()
