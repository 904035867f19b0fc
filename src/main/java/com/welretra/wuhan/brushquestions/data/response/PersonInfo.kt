/*
 * Pairs a read-only Info value with a read-only token string.
 */
package com.welretra.wuhan.brushquestions.data.response

data class PersonInfo(
    val info: Info,
    val token: String
)
