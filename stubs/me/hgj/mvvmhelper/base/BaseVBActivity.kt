// Stand-in for MvvmHelper (me.hgj.mvvmhelper, not served): the activities' base, with the view model and view binding from its type arguments.
package me.hgj.mvvmhelper.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.showToast
import me.hgj.mvvmhelper.net.LoadStatusEntity

abstract class BaseVBActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var mViewBinding: VB
    private lateinit var loadStateLayout: LoadStateLayout

    abstract fun initView(savedInstanceState: Bundle?)

    open fun showToolBar(): Boolean = true

    /** Placed above the content; made even when showToolBar() is false, then hidden. */
    open fun getTitleBarView(): View? = null

    open fun initImmersionBar() {}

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
        mViewBinding = typeArgument<VB>(1).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        mViewModel = ViewModelProvider(this).get(typeArgument(0))
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        getTitleBarView()?.let {
            it.visibility = if (showToolBar()) View.VISIBLE else View.GONE
            root.addView(it)
        }
        root.addView(mViewBinding.root, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        setContentView(root)
        initImmersionBar()
        loadStateLayout = LoadStateLayout(getLoadingView() ?: mViewBinding.root, ::onLoadRetry)
        mViewModel.observeLoadingChange(this, { this }, { loadStateLayout }, ::onRequestEmpty, ::onRequestError)
        initView(savedInstanceState)
        onRequestSuccess()
        onBindViewClick()
    }

    override fun finish() {
        dismissLoadingExt()
        super.finish()
    }
}

abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVBActivity<VM, DB>()
