/*
 * Unread message count as the server sends it, under no_read_num.
 */
package com.welretra.wuhan.brushquestions.data.response

data class NoReadNumBean(
    val no_read_num: Int
)
