// Stand-in for RxHttp's UriUtil (rxhttp, not served): finds a MediaStore row by folder and file name.
package rxhttp.wrapper.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

public final class UriUtil {
    private UriUtil() {}

    /** relativePath is taken without a leading "/" and with a trailing one, as MediaStore keeps it. */
    @RequiresApi(29)
    public static Uri query(Uri collection, Context context, String filename, String relativePath) {
        String path = relativePath.replaceAll("^/+", "");
        if (!path.endsWith("/")) {
            path += "/";
        }
        try (Cursor cursor = context.getContentResolver().query(collection, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.RELATIVE_PATH + "=? AND " + MediaStore.MediaColumns.DISPLAY_NAME + "=?",
                new String[]{path, filename}, null)) {
            return cursor != null && cursor.moveToFirst() ? ContentUris.withAppendedId(collection, cursor.getLong(0)) : null;
        }
    }
}
