/*
 * Parser for initPassword with Object as its type argument, so no specific response class is
 * named.
 */
package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.app.api.ResponseParser;

public final class UserRepository$initPassword$$inlined$toResponse$1 extends ResponseParser<Object> {
    public UserRepository$initPassword$$inlined$toResponse$1() {
    }
}
