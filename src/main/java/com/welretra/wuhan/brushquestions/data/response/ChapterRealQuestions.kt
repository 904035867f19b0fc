/*
 * Groups an id string and optional first and second categories with a mutable tree list.
 */
package com.welretra.wuhan.brushquestions.data.response

data class ChapterRealQuestions(
    val id_string: String,
    val first_cate:FirstCate?,
    val second_cate: SecondCate?,
    val tree_list: MutableList<Tree>
)
