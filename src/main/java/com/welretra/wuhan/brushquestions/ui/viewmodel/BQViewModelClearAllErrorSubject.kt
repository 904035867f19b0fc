/*
 * Awaits the repository call that clears all error subjects and stores its result in
 * clearAllErrorSubject.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import com.welretra.wuhan.brushquestions.data.repository.BQRepository

suspend fun BQViewModel.postClearAllErrorSubject() {
    clearAllErrorSubject.value = BQRepository.clearAllErrorSubject().await()
}
