/*
 * Holds three read-only, non-nullable text fields, each required at construction.
 */
package com.welretra.wuhan.brushquestions.data.response

data class ProtocolInfo(
    val privacy_policy: String,
    val user_protocol: String,
    val destroy_protocol: String
)
