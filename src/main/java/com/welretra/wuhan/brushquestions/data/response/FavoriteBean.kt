package com.welretra.wuhan.brushquestions.data.response

/**
 * list holds the items as an OfflineFavoriteBean, itself an ArrayList.
 */
data class FavoriteBean(
    val list: OfflineFavoriteBean
)
