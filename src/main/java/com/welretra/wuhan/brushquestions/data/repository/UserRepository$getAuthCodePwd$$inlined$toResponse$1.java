/*
 * ResponseParser subclass bound to LoginCode, created anew on each getAuthCodePwd call; the
 * subclass keeps LoginCode in its superclass signature.
 */
package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.data.response.LoginCode;

public final class UserRepository$getAuthCodePwd$$inlined$toResponse$1 extends ResponseParser<LoginCode> {
    public UserRepository$getAuthCodePwd$$inlined$toResponse$1() {
    }
}
