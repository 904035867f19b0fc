/*
 * ResponseParser subclass bound to LoginCode for getChangeMobileVerify, the same result type that
 * changeMobile and the other code-request calls use.
 */
package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.data.response.LoginCode;

public final class UserRepository$getChangeMobileVerify$$inlined$toResponse$1 extends ResponseParser<LoginCode> {
    public UserRepository$getChangeMobileVerify$$inlined$toResponse$1() {
    }
}
