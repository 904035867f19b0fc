/*
 * Adds a token header, read from local key-value storage, and a fixed device header to each
 * outgoing request, then passes the rebuilt request down the OkHttp chain.
 */
package com.welretra.wuhan.brushquestions.app.api;

import com.welretra.wuhan.brushquestions.app.ext.StorageExtKt;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeadInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String token = StorageExtKt.getMmkv().decodeString("TOKEN_KEY");
        // If no token is stored, the header is still sent, with an empty value.
        builder.addHeader("token", token == null ? "" : token);
        builder.addHeader("device", "Android");
        return chain.proceed(builder.build());
    }
}
