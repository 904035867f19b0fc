package com.welretra.wuhan.brushquestions.data.response

/**
 * title	标题	string
 * list	列表	list<Banner>
 */
data class LiXianYun(
    val list: List<Banner>,
    val title: String
)
