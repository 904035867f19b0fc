package com.welretra.wuhan.brushquestions.data.response

import java.io.Serializable

/**
 * Serializable, so every SubjectAnswer in list must also be Serializable.
 */
data class Single(
    val list: List<SubjectAnswer>,
    val title: String
): Serializable {
}
