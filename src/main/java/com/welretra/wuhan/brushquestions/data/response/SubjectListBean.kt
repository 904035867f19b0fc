/*
 * Wraps a list of Category as a Serializable response object.
 */
package com.welretra.wuhan.brushquestions.data.response

import java.io.Serializable

data class SubjectListBean(
    val list: List<Category>
):Serializable
