// Stand-in for the device's media store, which Robolectric lacks: the rows the app inserts, kept in memory, their files under external storage.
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
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class MediaStoreStandIn : ContentProvider() {
    private val rows = LinkedHashMap<Long, ContentValues>()

    override fun onCreate() = true

    /** Rows whose columns equal the arguments of a selection such as "a=? AND b=?"; a row's own Uri gives that row. */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(MediaColumns._ID, MediaColumns.RELATIVE_PATH, MediaColumns.DISPLAY_NAME, MediaColumns.DATA)
        val keys = selection?.split(" AND ")?.map { it.substringBefore('=').trim() } ?: emptyList()
        val id = uri.lastPathSegment?.toLongOrNull()
        return MatrixCursor(columns).apply {
            rows.filter { (rowId, row) -> (id == null || id == rowId) && keys.indices.all { row.getAsString(keys[it]) == args!![it] } }
                .forEach { (rowId, row) ->
                    addRow(columns.map {
                        when (it) {
                            MediaColumns._ID -> rowId
                            MediaColumns.DATA -> file(row).path
                            else -> row.get(it)
                        }
                    })
                }
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = (rows.keys.maxOrNull() ?: 0) + 1
        rows[id] = ContentValues(values)
        val file = file(rows[id]!!).apply { parentFile?.mkdirs() }
        // A row's streams are its file's: Robolectric can't close a provider's ParcelFileDescriptor on Java 17.
        return ContentUris.withAppendedId(uri, id).also {
            shadowOf(context!!.contentResolver).apply {
                registerInputStreamSupplier(it) { FileInputStream(file) }
                registerOutputStreamSupplier(it) { FileOutputStream(file) }
            }
        }
    }

    override fun getType(uri: Uri): String? = rows[ContentUris.parseId(uri)]?.getAsString(MediaColumns.MIME_TYPE)

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = if (rows.remove(ContentUris.parseId(uri)) == null) 0 else 1

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    private fun file(row: ContentValues) = File(
        Environment.getExternalStorageDirectory(),
        row.getAsString(MediaColumns.RELATIVE_PATH) + "/" + row.getAsString(MediaColumns.DISPLAY_NAME)
    )

    companion object {
        /** Installs the stand-in for the running test's app. */
        fun install() {
            Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        }
    }
}
