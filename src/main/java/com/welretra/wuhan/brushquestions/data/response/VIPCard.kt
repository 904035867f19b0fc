/*
 * Holds a card id and value, plus active_star and active_end as Long values with text forms.
 */
package com.welretra.wuhan.brushquestions.data.response

data class VIPCard(
    val id: Long,
    val value: String,
    val active_star: Long,
    val active_end: Long,
    val active_star_text: String,
    val active_end_text: String

)
