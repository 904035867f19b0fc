/*
 * Wraps a payload with code, msg and time, and code defaults to -1.
 */
package com.welretra.wuhan.brushquestions.data.response

import androidx.annotation.Keep

@Keep
data class ApiResponse<T>(
    var data: T,
    var code: Int = -1,
    var msg: String = "",
    var time: String=""
)
