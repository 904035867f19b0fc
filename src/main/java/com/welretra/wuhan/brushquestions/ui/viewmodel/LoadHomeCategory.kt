/*
 * Loads home categories, awaiting the repository result before assigning homeCategory.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import com.welretra.wuhan.brushquestions.data.repository.BQRepository

suspend fun BQViewModel.loadHomeCategory() {
  homeCategory.value =
    BQRepository.homeCategory().await()
}
