/*
 * Serializable record holding an id, a name and a childlist of ChildlistX nodes, which can nest
 * further.
 */
package com.welretra.wuhan.brushquestions.data.response

import java.io.Serializable

data class Childlist(
    val childlist: List<ChildlistX>,
	val id: Int,
    val name: String,
	val pid: Int,
	val pid_level: Int,
	val spacer: String
): Serializable
