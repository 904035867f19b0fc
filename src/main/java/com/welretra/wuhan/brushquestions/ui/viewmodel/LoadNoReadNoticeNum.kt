package com.welretra.wuhan.brushquestions.ui.viewmodel

import com.welretra.wuhan.brushquestions.data.repository.UserRepository

/**
 * Nothing is assigned if the repository call or await throws.
 */
suspend fun BQViewModel.loadNoReadNoticeNum() {
  getNoReadNoticeNum.value = UserRepository.getNoReadNoticeNum().await()
}
