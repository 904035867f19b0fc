/*
 * Plain record of one category entry with its parent id, level and path.
 */
package com.welretra.wuhan.brushquestions.data.response

data class FirstCate(
    val id: Int,
    val name: String,
    val pid: Int,
    val pid_level: Int,
    val pid_path: String
)
