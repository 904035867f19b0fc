/*
 * Suspends until the content repository returns the wrong log list, then stores it in
 * getAllWrongLogList.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import com.welretra.wuhan.brushquestions.data.repository.BQContentRepository

suspend fun BQViewModel.postAllWrongLogList() {
    getAllWrongLogList.value = BQContentRepository.getAllWrongLogList().await()
}
