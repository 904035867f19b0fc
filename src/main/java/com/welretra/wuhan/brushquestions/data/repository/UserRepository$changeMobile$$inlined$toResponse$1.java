/*
 * Fixes ResponseParser's result type to LoginCode for changeMobile; as a named subclass it keeps
 * that type argument after erasure.
 */
package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.data.response.LoginCode;

public final class UserRepository$changeMobile$$inlined$toResponse$1 extends ResponseParser<LoginCode> {
    public UserRepository$changeMobile$$inlined$toResponse$1() {
    }
}
