/*
 * Pairs a title string with a list of Banner values.
 */
package com.welretra.wuhan.brushquestions.data.response

data class WenDang(
    val list: List<Banner>,
    val title: String
)
