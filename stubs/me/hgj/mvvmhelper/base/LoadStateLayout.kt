// Stand-in for MvvmHelper (me.hgj.mvvmhelper, not served): the loading, empty and error page states that replace a screen's content, built in code.
package me.hgj.mvvmhelper.base

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.showLoadingExt
import me.hgj.mvvmhelper.net.LoadStatusEntity
import java.lang.reflect.ParameterizedType

/** Takes the place of [content] in its parent and holds it, with one state text over it. */
class LoadStateLayout(private val content: View, private val onRetry: () -> Unit) : FrameLayout(content.context) {
    private val stateView = TextView(context).apply {
        gravity = Gravity.CENTER
        visibility = GONE
    }

    init {
        val parent = content.parent as ViewGroup?
        val index = parent?.indexOfChild(content) ?: 0
        parent?.removeView(content)
        content.layoutParams?.let { layoutParams = it }
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(stateView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        parent?.addView(this, index)
    }

    fun showLoading(message: String) = show(message, false)

    fun showEmpty() = show("暂无数据\n点击重试", true)

    fun showError(message: String) = show("$message\n点击重试", true)

    fun showContent() {
        stateView.visibility = GONE
        content.visibility = VISIBLE
    }

    private fun show(text: String, retry: Boolean) {
        stateView.text = text
        stateView.setOnClickListener(if (retry) View.OnClickListener { onRetry() } else null)
        stateView.visibility = VISIBLE
        content.visibility = INVISIBLE
    }
}

/** Shows what the view model's requests report: type 1 as the loading dialog, type 2 on the page. */
internal fun BaseViewModel.observeLoadingChange(
    owner: LifecycleOwner,
    activity: () -> AppCompatActivity?,
    stateLayout: () -> LoadStateLayout,
    onEmpty: (LoadStatusEntity) -> Unit,
    onError: (LoadStatusEntity) -> Unit
) {
    loadingChange.loading.observe(owner) {
        when (it.loadingType) {
            1 -> activity()?.run { if (it.isShow) showLoadingExt(it.loadingMessage) else dismissLoadingExt() }
            2 -> if (it.isShow) stateLayout().showLoading(it.loadingMessage) else stateLayout().showContent()
        }
    }
    loadingChange.showEmpty.observe(owner) { onEmpty(it) }
    loadingChange.showError.observe(owner) {
        if (it.loadingType == 2) stateLayout().showError(it.errorMessage)
        onError(it)
    }
}

/** The class given as the index-th type argument of the screen's direct superclass. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.typeArgument(index: Int): Class<T> =
    (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[index] as Class<T>
