/*
 * Pairs a card summary (CardX) with its list of answer-log entries.
 */
package com.welretra.wuhan.brushquestions.data.response

data class CardDetails(
    val answer_log: ArrayList<AnswerLog>,
    val card: CardX
)
