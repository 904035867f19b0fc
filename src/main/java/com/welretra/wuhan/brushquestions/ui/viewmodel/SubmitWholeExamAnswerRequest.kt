package com.welretra.wuhan.brushquestions.ui.viewmodel

import me.hgj.mvvmhelper.ext.HttpRequestDsl

/**
 * Can be passed as the DSL lambda; json is forwarded unchanged to submitWholeExam, which stores
 * the result on the model.
 */
class SubmitWholeExamAnswerRequest(
  val onError: (Throwable) -> Unit,
  val model: BQViewModel,
  val json: String
) : Function1<HttpRequestDsl, Unit> {

  override operator fun invoke(rxHttpRequest: HttpRequestDsl) {
    // suspend block that submits the answers and stores the result
    rxHttpRequest.onRequest = {
      model.submitWholeExam(json)
    }
    rxHttpRequest.loadingType = 0
    // request path
    rxHttpRequest.requestCode = "/api/exam_card/submitWholeExamAnswer"
    // error callback
    rxHttpRequest.onError = onError
  }
}
