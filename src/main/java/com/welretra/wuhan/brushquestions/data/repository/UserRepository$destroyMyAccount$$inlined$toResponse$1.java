/*
 * Parser passed by destroyMyAccount; its type argument is Object, so no specific response class is
 * named.
 */
package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.app.api.ResponseParser;

public final class UserRepository$destroyMyAccount$$inlined$toResponse$1 extends ResponseParser<Object> {
    public UserRepository$destroyMyAccount$$inlined$toResponse$1() {
    }
}
