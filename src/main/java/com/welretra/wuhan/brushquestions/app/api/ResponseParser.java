/*
 * Parses an OkHttp response into the ApiResponse envelope and returns its data when the code
 * signals success; otherwise it throws a ParseException carrying the code and message.
 */
package com.welretra.wuhan.brushquestions.app.api;

import com.welretra.wuhan.brushquestions.data.response.ApiPagerResponse;
import com.welretra.wuhan.brushquestions.data.response.ApiResponse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

public class ResponseParser<T> extends AbstractParser<T> {
    public ResponseParser() {
    }

    public ResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(Response response) throws IOException {
        // Wrapping mType as ApiResponse<mType> lets convert deserialize the envelope with its
        // payload typed as the caller asked.
        ApiResponse apiResponse = convert(response, new ParameterizedTypeImpl(ApiResponse.class, mType));
        T t = (T) apiResponse.getData();
        // a missing payload becomes an empty string when the caller expects String or Object
        if (t == null && mType == String.class || t == null && mType == Object.class) {
            t = (T) "";
        }
        ApiPagerResponse apiPagerResponse = t instanceof ApiPagerResponse ? (ApiPagerResponse) t : null;
        // This is checked before the code, so an empty page on refresh throws code 99999 even when
        // the server code is 0.
        if (apiPagerResponse != null && apiPagerResponse.isRefresh() && apiPagerResponse.isEmpty()) {
            throw new ParseException("99999", apiResponse.getMsg(), response);
        } else if (apiResponse.getCode() == NetUrl.SUCCESS_CODE) {
            // For any other requested type, a response with code 0 and null data still returns
            // null.
            return t;
        } else {
            throw new ParseException(String.valueOf(apiResponse.getCode()), apiResponse.getMsg(), response);
        }
    }
}
