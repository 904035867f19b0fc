/*
 * Recursive node whose childlist nests more ChildlistX entries, while subject_list carries
 * SubjectX items and subject_rows and answered_rows hold plain integer totals.
 */
package com.welretra.wuhan.brushquestions.data.response

data class ChildlistX(
    val childlist: List<ChildlistX>,
    val subject_list: ArrayList<SubjectX>,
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
