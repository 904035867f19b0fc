/*
 * Parser for readOrDeleteOneNotice, bound to Object, so no specific response class is named.
 */
package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.app.api.ResponseParser;

public final class UserRepository$readOrDeleteOneNotice$$inlined$toResponse$1 extends ResponseParser<Object> {
    public UserRepository$readOrDeleteOneNotice$$inlined$toResponse$1() {
    }
}
