/*
 * Forwards cateId, onlyToday and errorNum unchanged to the repository, storing the awaited list in
 * getWrongSubjectList.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import com.welretra.wuhan.brushquestions.data.repository.BQRepository

suspend fun BQViewModel.loadWrongSubjectList(cateId: Int, onlyToday: Int, errorNum: Int) {
  getWrongSubjectList.value =
    BQRepository.getWrongSubjectList(cateId, onlyToday, errorNum).await()
}
