/*
 * Groups the answer log, card and info returned together.
 */
package com.welretra.wuhan.brushquestions.data.response

data class AddAnswerBack(
    val answer: AnswerLog,
    val card: CardXX,
    val info: InfoX
)
