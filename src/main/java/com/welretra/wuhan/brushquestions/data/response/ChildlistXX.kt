/*
 * Same fields as ChildlistX minus subject_list; childlist is List<Any>, so nested entries must be
 * cast before use.
 */
package com.welretra.wuhan.brushquestions.data.response

data class ChildlistXX(
    val childlist: List<Any>,
    val id: Int,
    val wrong_sign: Int, //标记错题下面的具体章节
    val name: String,
    val pid: Int,
    val pid_level: Int,
    val pid_path: String,
    val spacer: String,
    val subject_rows: Int,
    val answered_rows: Int
)
