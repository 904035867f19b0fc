/*
 * Immutable entry holding an Int id, title, subtitle, price and original price.
 */
package com.welretra.wuhan.brushquestions.data.response

data class XbItem(
    val resId: Int,
    val title: String,
    val subTitle: String,
    val price: Double,
    val originalPrice: Double
)
