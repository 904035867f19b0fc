/*
 * Wraps a category list; Serializable so the whole value can be passed on.
 */
package com.welretra.wuhan.brushquestions.data.response

import java.io.Serializable

data class HomeCategory(
    val category: List<Category>
) : Serializable
