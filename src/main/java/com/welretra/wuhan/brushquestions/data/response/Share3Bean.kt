package com.welretra.wuhan.brushquestions.data.response

/**
 * Holds two read-only values: the isDouYin boolean and an integer code.
 */
data class Share3Bean(
    val isDouYin: Boolean,
    val code: Int
)
