/*
 * Holds a relative and an absolute URL as two immutable strings.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

data class UpLoadBean(
    val relative_url: String,
    val absolute_url: String
)
