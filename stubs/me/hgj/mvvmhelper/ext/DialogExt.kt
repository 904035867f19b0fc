// Stand-in for MvvmHelper (me.hgj.mvvmhelper, not served): the one loading dialog, built in code.
package me.hgj.mvvmhelper.ext

import android.app.Dialog
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

private var loadingDialog: Dialog? = null

fun AppCompatActivity.showLoadingExt(message: String = "请求网络中...") {
    dismissLoadingExt()
    if (isFinishing) return
    val padding = 24.dp
    loadingDialog = Dialog(this).apply {
        setContentView(TextView(context).apply {
            text = message
            setPadding(padding, padding, padding, padding)
        })
        setCanceledOnTouchOutside(false)
        show()
    }
}

fun Fragment.showLoadingExt(message: String = "请求网络中...") {
    (activity as AppCompatActivity?)?.showLoadingExt(message)
}

fun AppCompatActivity.dismissLoadingExt() {
    loadingDialog?.dismiss()
    loadingDialog = null
}

fun Fragment.dismissLoadingExt() {
    (activity as AppCompatActivity?)?.dismissLoadingExt()
}
