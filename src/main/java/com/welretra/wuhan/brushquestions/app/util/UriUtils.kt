package com.welretra.wuhan.brushquestions.app.util

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * des:Uri转可读文件路径
 */
object UriUtils {

    /**
     * Copies the file behind uri (a download's MediaStore Uri) into the app's files, which its
     * FileProvider shares, and returns the copy's path. type is the download type of
     * Android10DownloadFactory and keeps each type's files in a folder of their own.
     */
    fun getFilePathFromURI(context: Context, uri: Uri, type: Int, fileName: String): String {
        val file = File(context.filesDir, "download_$type${File.separator}$fileName")
        file.parentFile?.mkdirs()
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file.absolutePath
    }
}
