package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.data.response.ApiPagerResponse;
import com.welretra.wuhan.brushquestions.data.response.NoticeGroup;

/**
 * The nested ApiPagerResponse<NoticeGroup> type argument is kept in this subclass's generic superclass
 * signature.
 */
public final class UserRepository$getMsgList$$inlined$toResponse$1 extends ResponseParser<ApiPagerResponse<NoticeGroup>> {
    public UserRepository$getMsgList$$inlined$toResponse$1() {
    }
}
