/*
 * Fetches a category's history subjects and stores the awaited result in historySubject.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import com.welretra.wuhan.brushquestions.data.repository.BQRepository

suspend fun BQViewModel.loadHistorySubject(cateId: Int) {
  historySubject.value =
    BQRepository.historySubject(cateId).await()
}
