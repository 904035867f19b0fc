package com.welretra.wuhan.brushquestions.ui.viewmodel

import com.welretra.wuhan.brushquestions.data.repository.BQRepository

/**
 * offlineCategoryList is left unchanged if the call or await throws.
 */
suspend fun BQViewModel.loadOfflineCategoryList() {
  offlineCategoryList.value =
    BQRepository.offlineCategoryList().await()
}
