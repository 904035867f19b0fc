/*
 * A category node that can be passed as java.io.Serializable.
 */
package com.welretra.wuhan.brushquestions.data.response

import java.io.Serializable

/**
 * isSelect is the only mutable field, and both it and nickname take defaults when omitted.
 */
data class Category(
    val childlist: List<Childlist>,
    val id: Int,
    val name: String,
    val pid: Int,
    val pid_level: Int,
    val spacer: String,
    var isSelect:Boolean=false,
    val nickname:String=""

) : Serializable
