package com.welretra.wuhan.brushquestions.testing

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * The device's MediaStore, which Robolectric's host lacks: each row is the file that its
 * RELATIVE_PATH and DISPLAY_NAME name under external storage, so the app's own folder listings see
 * what it saved; a row's id is its place in the order the files were first met. A row's streams are
 * its file's own: Robolectric can't close a provider's ParcelFileDescriptor on Java 17.
 */
class MediaStoreFiles : ContentProvider() {
    private val files = mutableListOf<File>()

    override fun onCreate() = true

    private fun id(file: File): Long {
        val known = files.indexOf(file)
        if (known >= 0) return known + 1L
        files += file
        val uri = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, files.size.toLong())
        shadowOf(context!!.contentResolver).apply {
            registerInputStreamSupplier(uri) { FileInputStream(file) }
            registerOutputStreamSupplier(uri) { FileOutputStream(file) }
        }
        return files.size.toLong()
    }

    private fun file(uri: Uri): File? = files.getOrNull(ContentUris.parseId(uri).toInt() - 1)?.takeIf { it.exists() }

    private fun file(relativePath: String, name: String) =
        File(Environment.getExternalStorageDirectory(), relativePath.trim('/') + File.separator + name)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val file = file(values!!.getAsString(MediaColumns.RELATIVE_PATH), values.getAsString(MediaColumns.DISPLAY_NAME))
        file.parentFile!!.mkdirs()
        file.createNewFile()
        return ContentUris.withAppendedId(uri, id(file))
    }

    /** By id (a row's Uri), or by the selection "RELATIVE_PATH=? AND DISPLAY_NAME=?". */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val file = if (args == null) file(uri) else file(args[0], args[1]).takeIf { it.exists() }
        return MatrixCursor(arrayOf(MediaColumns._ID, MediaColumns.DISPLAY_NAME)).apply {
            if (file != null) addRow(arrayOf(id(file), file.name))
        }
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = if (file(uri)?.delete() == true) 1 else 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    override fun getType(uri: Uri): String? = null
}
