package com.welretra.wuhan.brushquestions.data.response

/**
 * list
 * page_info
 */
data class MyActiveCode(
    val list: List<MyActiveCodeChild>,
    val page_info: PageInfo
)
