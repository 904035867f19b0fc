/*
 * Submits answer JSON via the repository, storing the awaited result in submitWholeExamAnswer.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import com.welretra.wuhan.brushquestions.data.repository.BQContentRepository

suspend fun BQViewModel.submitWholeExam(json: String) {
  submitWholeExamAnswer.value = BQContentRepository.submitWholeExamAnswer(json).await()
}
