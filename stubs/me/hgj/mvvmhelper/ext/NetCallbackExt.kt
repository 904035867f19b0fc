// Stand-in for MvvmHelper (me.hgj.mvvmhelper, not served): the request DSL of the view models, and a failure's readable message.
package me.hgj.mvvmhelper.ext

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.net.LoadingDialogEntity
import rxhttp.wrapper.exception.ParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class HttpRequestDsl {
    /** Runs on the main thread; it may suspend on the reply. */
    var onRequest: suspend CoroutineScope.() -> Unit = {}

    /** When set, a failure goes here alone instead of to the screen's onRequestError/onRequestEmpty. */
    var onError: ((Throwable) -> Unit)? = null

    var loadingMessage: String = "请求网络中..."

    /** 0: none, 1: the loading dialog, 2: the loading page over the screen's loading view. */
    var loadingType = 0

    var requestCode: String = ""

    var isRefreshRequest = false

    var intentData: Any? = null

    fun onRequest(block: suspend CoroutineScope.() -> Unit) {
        onRequest = block
    }
}

/** The code of the empty first page that the app's ResponseParser refuses. */
private const val EMPTY_CODE = 99999

fun BaseViewModel.rxHttpRequest(requestDslClass: HttpRequestDsl.() -> Unit) {
    val dsl = HttpRequestDsl().apply(requestDslClass)
    fun loading(isShow: Boolean) {
        if (dsl.loadingType != 0) loadingChange.loading.value = LoadingDialogEntity(dsl.loadingType, dsl.loadingMessage, isShow)
    }
    viewModelScope.launch {
        loading(true)
        try {
            dsl.onRequest.invoke(this)
            loading(false)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            val onError = dsl.onError
            // Without onError, a loading page gives way to the empty or error page instead.
            if (onError != null || dsl.loadingType != 2) loading(false)
            if (onError != null) {
                onError(e)
                return@launch
            }
            val status = LoadStatusEntity(
                dsl.requestCode, e, e.code, e.msg, dsl.isRefreshRequest, dsl.loadingType, dsl.intentData
            )
            if (status.errorCode == EMPTY_CODE) loadingChange.showEmpty.value = status
            else loadingChange.showError.value = status
        }
    }
}

/** The server's code of a refused reply, else -1. */
private val Throwable.code: Int
    get() = (this as? ParseException)?.errorCode?.toIntOrNull() ?: -1

/** A message for the user: the server's own for a refused reply, else one by the kind of failure. */
val Throwable.msg: String
    get() = when (this) {
        is ParseException -> message ?: errorCode
        is UnknownHostException, is ConnectException -> "网络连接不可用，请检查网络设置"
        is SocketTimeoutException -> "网络连接超时，请稍后重试"
        else -> "请求失败，请稍后重试"
    }
