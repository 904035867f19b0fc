package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.data.response.ApiPagerResponse;
import com.welretra.wuhan.brushquestions.data.response.X1;

/**
 * The nested ApiPagerResponse<X1> type argument is kept in this subclass's generic superclass
 * signature.
 */
public final class UserRepository$getMsgList$$inlined$toResponse$1 extends ResponseParser<ApiPagerResponse<X1>> {
    public UserRepository$getMsgList$$inlined$toResponse$1() {
    }
}
