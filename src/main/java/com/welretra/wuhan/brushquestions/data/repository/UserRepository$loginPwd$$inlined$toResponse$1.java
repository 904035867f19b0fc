/*
 * ResponseParser subclass bound to PersonInfo; loginPwd creates one on each call, mirroring the
 * parser that login uses.
 */
package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.data.response.PersonInfo;

public final class UserRepository$loginPwd$$inlined$toResponse$1 extends ResponseParser<PersonInfo> {
    public UserRepository$loginPwd$$inlined$toResponse$1() {
    }
}
