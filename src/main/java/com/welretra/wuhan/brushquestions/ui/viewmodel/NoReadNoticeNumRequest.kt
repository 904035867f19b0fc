package com.welretra.wuhan.brushquestions.ui.viewmodel

import me.hgj.mvvmhelper.ext.HttpRequestDsl

/**
 * Implements Function1<HttpRequestDsl, Unit>, so an instance can be passed wherever the request
 * DSL lambda is expected.
 */
class NoReadNoticeNumRequest(
  val onError: (Throwable) -> Unit,
  val model: BQViewModel
) : Function1<HttpRequestDsl, Unit> {

  override operator fun invoke(rxHttpRequest: HttpRequestDsl) {
    // suspend block that loads the data into the view model
    rxHttpRequest.onRequest = {
      model.loadNoReadNoticeNum()
    }
    rxHttpRequest.loadingType = 0
    // request path
    rxHttpRequest.requestCode = "/api/member/getNoReadNoticeNum"
    // error callback
    rxHttpRequest.onError = onError
  }
}
