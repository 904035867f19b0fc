/*
 * Subclass of ResponseParser fixed to LoginCode; getAuthCode hands a new instance to toParser so
 * the reply is read as LoginCode.
 */
package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.data.response.LoginCode;

public final class UserRepository$getAuthCode$$inlined$toResponse$1 extends ResponseParser<LoginCode> {
    public UserRepository$getAuthCode$$inlined$toResponse$1() {
    }
}
