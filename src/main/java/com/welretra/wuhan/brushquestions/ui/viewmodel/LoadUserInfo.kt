/*
 * Awaits the user info from the repository, then assigns userInfo.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import com.welretra.wuhan.brushquestions.data.repository.UserRepository

suspend fun BQViewModel.loadUserInfo() {
  userInfo.value = UserRepository.getUserInfo().await()
}
