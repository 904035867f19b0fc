/*
 * ResponseParser subclass bound to PersonInfo; updateUserInfo uses it, so the upgrade call returns
 * the same type as getUserInfo.
 */
package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.data.response.PersonInfo;

public final class UserRepository$updateUserInfo$$inlined$toResponse$1 extends ResponseParser<PersonInfo> {
    public UserRepository$updateUserInfo$$inlined$toResponse$1() {
    }
}
