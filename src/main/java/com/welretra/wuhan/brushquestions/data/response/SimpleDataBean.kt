package com.welretra.wuhan.brushquestions.data.response

/**
 * Holds two strings plus a mutable isSelected flag, which equals and hashCode include.
 */
data class SimpleDataBean(
    val string: String,
    val name: String,
    var isSelected: Boolean
)
