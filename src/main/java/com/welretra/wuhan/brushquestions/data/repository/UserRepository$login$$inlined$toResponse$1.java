/*
 * ResponseParser subclass bound to PersonInfo; login creates one on each call and passes it to
 * toParser.
 */
package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.data.response.PersonInfo;

public final class UserRepository$login$$inlined$toResponse$1 extends ResponseParser<PersonInfo> {
    public UserRepository$login$$inlined$toResponse$1() {
    }
}
