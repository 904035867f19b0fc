/*
 * ResponseParser subclass bound to NoReadNumBean; getNoReadNoticeNum passes a new instance to
 * toParser so its Await yields a NoReadNumBean.
 */
package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.data.response.NoReadNumBean;

public final class UserRepository$getNoReadNoticeNum$$inlined$toResponse$1 extends ResponseParser<NoReadNumBean> {
    public UserRepository$getNoReadNoticeNum$$inlined$toResponse$1() {
    }
}
