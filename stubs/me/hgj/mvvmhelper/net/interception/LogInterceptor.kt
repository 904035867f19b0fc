// Stand-in for MvvmHelper (me.hgj.mvvmhelper, not served): logs each request and its reply while its switch is on.
package me.hgj.mvvmhelper.net.interception

import me.hgj.mvvmhelper.util.XLog
import okhttp3.Interceptor
import okhttp3.Response

class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (isLog) XLog.d("--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        if (isLog) XLog.d("<-- ${response.code} ${request.url}")
        return response
    }

    companion object {
        var isLog = true
    }
}
