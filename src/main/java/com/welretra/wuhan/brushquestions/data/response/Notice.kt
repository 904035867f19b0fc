/*
 * Holds one notice record with integer ids and times, each publish and read time paired with a
 * text form.
 */
package com.welretra.wuhan.brushquestions.data.response

data class Notice(
    val content: String,
    val id: Int,
    val publish_time: Int,
    val publish_time_text: String,
    val read_id: Int,
    val read_state: String,
    val read_time: Int,
    val read_time_text: String,
    val title: String,
    val notice_id: Int
)
