/*
 * ResponseParser subclass bound to PersonInfo and used by getUserInfo; login, loginPwd and
 * updateUserInfo use parallel subclasses with this type.
 */
package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.data.response.PersonInfo;

public final class UserRepository$getUserInfo$$inlined$toResponse$1 extends ResponseParser<PersonInfo> {
    public UserRepository$getUserInfo$$inlined$toResponse$1() {
    }
}
