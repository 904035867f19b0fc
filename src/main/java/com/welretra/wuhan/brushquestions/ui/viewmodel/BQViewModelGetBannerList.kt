/*
 * Suspends on the user repository's banner request and stores the result in getBannerList.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import com.welretra.wuhan.brushquestions.data.repository.UserRepository

suspend fun BQViewModel.postBannerList() {
    getBannerList.value = UserRepository.getBannerList().await()
}
