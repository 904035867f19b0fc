package com.welretra.wuhan.brushquestions.data.response

/**
 * The field is named list but holds one OfflineFavoriteBean, not a collection.
 */
data class FavoriteBean(
    val list: OfflineFavoriteBean
)
