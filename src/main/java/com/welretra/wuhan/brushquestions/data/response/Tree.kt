/*
 * Describes a chapter node with its child entries, optional question list, answer counts and a UI
 * expansion flag.
 */
package com.welretra.wuhan.brushquestions.data.response

data class Tree(
    val childlist: List<ChildlistX>,
    val subject_list: ArrayList<SubjectX>?,
    val id: Int,
    val wrong_sign: Int, //是否整章标记为错题
    val name: String,
    val pid: Int,
    val pid_level: Int,
    val pid_path: String,
    val spacer: String,
    val subject_rows:Int,
    val answered_rows:Int,
    var isRecyclerViewVis: Boolean = false//章节下边收题列表开启关闭

)
