package com.welretra.wuhan.brushquestions.data.response

/**
 * {
"banner": {
"home_subject": [],
"document": [],
"offline_cloud": []
},
}
 */
data class BannerList(
    val document: List<String>,
    val home_subject: List<String>,
    val offline_cloud: List<String>
)
