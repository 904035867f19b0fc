/*
 * Suspends until the content repository returns the favorite list, then stores it in
 * getAllFavoriteList.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import com.welretra.wuhan.brushquestions.data.repository.BQContentRepository

suspend fun BQViewModel.postAllFavoriteList() {
    getAllFavoriteList.value = BQContentRepository.getAllFavoriteList().await()
}
