/*
 * ResponseParser subclass bound to ProtocolInfo; as a concrete subclass it retains ProtocolInfo in
 * its generic superclass for getProtocolInfo.
 */
package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.data.response.ProtocolInfo;

public final class UserRepository$getProtocolInfo$$inlined$toResponse$1 extends ResponseParser<ProtocolInfo> {
    public UserRepository$getProtocolInfo$$inlined$toResponse$1() {
    }
}
