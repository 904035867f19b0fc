package com.welretra.wuhan.brushquestions.data.response

/** title	开屏	string
list	开屏	list<Object>
 */
data class KaiPing(
    val list: List<Banner>,
    val title: String
)
