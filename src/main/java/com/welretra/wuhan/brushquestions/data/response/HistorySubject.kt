/*
 * Wraps a list of history records as one response value.
 */
package com.welretra.wuhan.brushquestions.data.response

data class HistorySubject(
    val list: List<HistoryChild>
)
