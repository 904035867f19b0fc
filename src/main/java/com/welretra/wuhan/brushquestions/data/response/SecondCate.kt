/*
 * Holds a read-only id, a name and three pid-prefixed fields.
 */
package com.welretra.wuhan.brushquestions.data.response

data class SecondCate(
    val id: Int,
    val name: String,
    val pid: Int,
    val pid_level: Int,
    val pid_path: String
)
