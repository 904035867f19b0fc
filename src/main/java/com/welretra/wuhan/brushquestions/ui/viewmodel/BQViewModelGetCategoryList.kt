/*
 * Fetches the category list for the given id and stores it in getCategoryList.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import com.welretra.wuhan.brushquestions.data.repository.BQRepository

suspend fun BQViewModel.postCategoryList(id: Int) {
    getCategoryList.value = BQRepository.getCategoryList(id).await()
}
