/*
 * Turns a Uri into a File on Android Q and later. A file-scheme Uri maps straight to its path. A
 * content-scheme Uri is copied into the external cache directory under a name built from the
 * provider's display name plus a random number prefix. Other schemes, an empty query result, or an
 * IOException during the copy all return null.
 */
package com.welretra.wuhan.brushquestions.app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.FileUtils;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * des:Url转Cache下文件
 */
public final class Android10DownloadFactoryKt {

    @RequiresApi(Build.VERSION_CODES.Q)
    public static final File uriToFileApiQ(Context context, Uri uri) {
        File file = null;
        if (Objects.equals(uri.getScheme(), "file")) {
            String path = uri.getPath();
            // A file Uri without a path becomes File("").
            if (path == null) {
                path = "";
            }

            file = new File(path);
        } else if (Objects.equals(uri.getScheme(), "content")) {
            ContentResolver resolver = context.getContentResolver();
            // Queries all columns but reads only DISPLAY_NAME from the first row.
            Cursor cursor = resolver.query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the part after the last separator is kept, so the copy lands directly in
                // the cache directory.
                String displayName = lastPathSegment(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)));

                try {
                    InputStream inputStream = resolver.openInputStream(uri);
                    // A missing external cache directory throws NullPointerException here rather
                    // than returning null.
                    String cacheDirPath = Objects.requireNonNull(context.getExternalCacheDir()).getAbsolutePath();
                    // Math.random() is in [0,1), so the rounded prefix runs from 1000 to 2000; for
                    // example 0.25 gives 1250, and "photo.jpg" becomes "1250photo.jpg".
                    File copy = new File(cacheDirPath, Math.round((Math.random() + 1) * 1000) + displayName);
                    FileOutputStream fileOutputStream = new FileOutputStream(copy);
                    Objects.requireNonNull(inputStream);
                    FileUtils.copy(inputStream, fileOutputStream);
                    // Set only after the copy completes, so an IOException leaves the result null.
                    file = copy;
                    fileOutputStream.close();
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The cursor is closed whether or not it had a row.
            if (cursor != null) {
                cursor.close();
            }
        }

        return file;
    }

    private static String lastPathSegment(String name) {
        if (name == null) {
            return null;
        }
        // Uses whichever separator comes last; for "a/b\c.png" the indices are 1 and 3, so 3 wins
        // and "c.png" is returned.
        int slash = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return slash >= 0 ? name.substring(slash + 1) : name;
    }
}
