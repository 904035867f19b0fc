package com.welretra.wuhan.brushquestions.data.response

/**
 * list
 * page_info
 */
data class MsgListBean(
    val list: List<NoticeGroup>,
    val page_info: PageInfoX
)
