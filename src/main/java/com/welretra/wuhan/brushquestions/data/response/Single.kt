package com.welretra.wuhan.brushquestions.data.response

import java.io.Serializable

/**
 * Serializable, so every X in list must also be Serializable.
 */
data class Single(
    val list: List<X>,
    val title: String
): Serializable {
}
