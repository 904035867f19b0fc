/*
 * ResponseParser subclass bound to UpLoadBean; uploadImage passes a new instance so the reply to
 * its form upload is typed as UpLoadBean.
 */
package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.ui.viewmodel.UpLoadBean;

public final class UserRepository$uploadImage$$inlined$toResponse$1 extends ResponseParser<UpLoadBean> {
    public UserRepository$uploadImage$$inlined$toResponse$1() {
    }
}
