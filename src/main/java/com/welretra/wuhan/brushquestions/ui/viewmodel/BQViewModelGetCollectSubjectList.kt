/*
 * Fetches collected subjects for cateId, passing onlyToday to the repository unchanged, and stores
 * the result in getWrongSubjectList.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import com.welretra.wuhan.brushquestions.data.repository.BQRepository

suspend fun BQViewModel.postCollectSubjectList(cateId: Int, onlyToday: Int) {
    getWrongSubjectList.value = BQRepository.getCollectSubjectList(cateId, onlyToday).await()
}
