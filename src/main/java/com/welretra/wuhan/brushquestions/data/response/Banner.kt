/*
 * Describes one banner entry that is Java-Serializable; only attachmentLocal is mutable, and delay
 * may be null.
 */
package com.welretra.wuhan.brushquestions.data.response

import java.io.Serializable

data class Banner(
    val delay: String?,
    val id: Int,
    val image: String,
    val link: String,
    val title: String,
    val type: String,
    var attachmentLocal: String?
) : Serializable
