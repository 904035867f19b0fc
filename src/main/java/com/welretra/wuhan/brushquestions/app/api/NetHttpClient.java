/*
 * Builds the shared OkHttp client settings: cookies kept in a file under the app's external cache,
 * 15-second connect, read and write timeouts, a header interceptor, a logging interceptor and a
 * host name check.
 */
package com.welretra.wuhan.brushquestions.app.api;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import me.hgj.mvvmhelper.base.MvvmHelperKt;
import me.hgj.mvvmhelper.net.interception.LogInterceptor;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.cookie.CookieStore;

public final class NetHttpClient {
    public static final NetHttpClient INSTANCE = new NetHttpClient();

    private NetHttpClient() {
    }

    /**
     * Returns the builder without building it, so callers can add more settings before calling
     * build.
     */
    public final OkHttpClient.Builder getDefaultOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(new File(MvvmHelperKt.getAppContext().getExternalCacheDir(), "RxHttpCookie")))
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS)
                .addInterceptor(new HeadInterceptor())
                .addInterceptor(new LogInterceptor());
        // only host names from the allow list pass verification
        return builder.hostnameVerifier((hostname, sslSession) -> NetUrl.INSTANCE.getVERIFY_HOST_NAME_ARRAY().contains(hostname)
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession));
    }
}
