/*
 * ResponseParser subclass bound to VersionBean; version passes a fresh instance to toParser on
 * each call.
 */
package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.data.response.VersionBean;

public final class UserRepository$version$$inlined$toResponse$1 extends ResponseParser<VersionBean> {
    public UserRepository$version$$inlined$toResponse$1() {
    }
}
