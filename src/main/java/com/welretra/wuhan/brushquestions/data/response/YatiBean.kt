/*
 * Describes one downloadable file; file_name, localStore, isDownLoading and state are var, so
 * callers can change them on the same instance.
 */
package com.welretra.wuhan.brushquestions.data.response

import android.net.Uri

data class YatiBean(
    val download_times: Int,
    val download_url: String,
    val file_ext: String,
    var file_name: String,
    val file_size: Long,
    val id: Int,
    val summary: String,
    val title: String,
    var localStore: Uri?,
    var isDownLoading: Boolean,
    var state: String?
)
