/*
 * Holds one version record, with status and enforce fields, old and new version strings, and
 * create and update times as integers with text forms.
 */
package com.welretra.wuhan.brushquestions.data.response

/**
 * The generated equality and hashCode use all fourteen properties.
 */
data class Version(
    val content: String,
    val create_time: Int,
    val create_time_text: String,
    val enforce: Int,
    val id: Int,
    val link_url: String,
    val new_version: String,
    val old_version: String,
    val package_size: String,
    val status: String,
    val type: String,
    val update_time: Int,
    val update_time_text: String,
    val weigh: Int
)
