/*
 * ResponseParser subclass bound to MyActiveCode; myVipCardList passes a new instance to toParser,
 * typing its Await as MyActiveCode.
 */
package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.data.response.MyActiveCode;

public final class UserRepository$myVipCardList$$inlined$toResponse$1 extends ResponseParser<MyActiveCode> {
    public UserRepository$myVipCardList$$inlined$toResponse$1() {
    }
}
