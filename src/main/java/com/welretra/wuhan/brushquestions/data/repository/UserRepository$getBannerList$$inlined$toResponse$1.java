/*
 * ResponseParser subclass bound to BannerListX; getBannerList passes a fresh instance to toParser,
 * typing the returned Await as BannerListX.
 */
package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.data.response.BannerListX;

public final class UserRepository$getBannerList$$inlined$toResponse$1 extends ResponseParser<BannerListX> {
    public UserRepository$getBannerList$$inlined$toResponse$1() {
    }
}
