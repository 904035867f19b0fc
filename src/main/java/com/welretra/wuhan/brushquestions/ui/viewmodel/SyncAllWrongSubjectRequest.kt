/*
 * Wraps the wrong-subject sync call as a function over HttpRequestDsl, so it can be passed as a
 * request configuration block. Invoking it makes onRequest await syncAllWrongSubject with the
 * stored JSON and store the result in viewModel.syncAllWrongSubject.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import com.welretra.wuhan.brushquestions.data.repository.BQContentRepository
import me.hgj.mvvmhelper.ext.HttpRequestDsl

class SyncAllWrongSubjectRequest(
    private val onError: ((Throwable) -> Unit)?,
    private val viewModel: BQViewModel,
    private val json: String
) : (HttpRequestDsl) -> Unit {

    override fun invoke(dsl: HttpRequestDsl) {
        dsl.run {
            onRequest = {
                viewModel.syncAllWrongSubject.value = BQContentRepository.syncAllWrongSubject(json).await()
            }
            loadingType = 0
            requestCode = "/api/exam_card/syncAllWrongSubject"
            // Inside run the bare onError resolves to the DSL property, so the qualified this is
            // needed to reach the constructor's callback.
            onError = this@SyncAllWrongSubjectRequest.onError
        }
    }
}
