/*
 * Tells RxHttp's download where to write a file, given a file name and a download type. When
 * checkedAndroidQ() holds, the target is a MediaStore Downloads entry under a type-specific
 * relative path: an entry with the same name and path is reused, otherwise a new row is inserted.
 * Otherwise the target is a plain file Uri under a type-specific directory. insert() and query()
 * both rely on fileName and relativePath, which are fixed in the constructor.
 */
package com.welretra.wuhan.brushquestions.app.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

import com.welretra.wuhan.brushquestions.data.annotation.Constant;
import com.welretra.wuhan.brushquestions.ui.viewmodel.FileViewModelKt;

import java.io.File;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.callback.UriFactory;
import rxhttp.wrapper.utils.UriUtil;

/***
 * 文件下载使用工厂
 */

public final class Android10DownloadFactory extends UriFactory {
    private final String fileName;
    private final int type;
    /**
     * The constructor picks this from type: DOWNLOAD_APK, DOWNLOAD_WrongQuestionBank and
     * DOWNLOAD_YATI each get their own path, and any other type falls to the Collection path, with
     * separate Q and pre-Q path sets.
     */
    private String relativePath = "";

    public Android10DownloadFactory(Context context, String fileName, int type) {
        super(context);
        /**
         *获取下载文件名字
         */
        this.fileName = fileName;
        this.type = type;
        /**
         *获取下载文件路径
         */
        this.relativePath = FileViewModelKt.checkedAndroidQ() ? (type == Constant.DOWNLOAD_APK ? Constant.FILE_PATH_Q_APK : type == Constant.DOWNLOAD_WrongQuestionBank ? Constant.FILE_PATH_Q_WrongQuestion : type == Constant.DOWNLOAD_YATI ? Constant.FILE_PATH_Q_Yati : Constant.FILE_PATH_Q_Collection)
                :
                (type == Constant.DOWNLOAD_APK ? Constant.FILE_PATH_QQ : type == Constant.DOWNLOAD_WrongQuestionBank ? Constant.FILE_PATH_WrongQuestion : type == Constant.DOWNLOAD_YATI ? Constant.FILE_PATH_Yati : Constant.FILE_PATH_Collection);
    }

    @RequiresApi(29)
    public final Uri getInsertUri() {
        // The Downloads collection on external storage, which requires API 29.
        return MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    }

    @Override
    public Uri insert(Response response) {
        Uri uri;
        if (FileViewModelKt.checkedAndroidQ()) {
            // If an entry with this name and relative path already exists, its Uri is returned
            // instead of inserting a second row.
            Uri fileUri = UriUtil.query(getInsertUri(), getContext(), fileName, relativePath);
            if (fileUri != null) {
                uri = fileUri;
            } else {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Downloads.RELATIVE_PATH, relativePath);
                values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
                ResponseBody body = response.body();
                // With no body, or a body without a content type, String.valueOf stores the text
                // "null" as the MIME type.
                values.put(MediaStore.Downloads.MIME_TYPE, String.valueOf(body == null ? null : body.contentType()));
                uri = getContext().getContentResolver().insert(getInsertUri(), values);
            }
            // A null Uri from the resolver insert surfaces as a NullPointerException with a hint
            // to change the file name.
            if (uri == null) {
                throw new NullPointerException("Uri insert failed. Try changing filename");
            }
        } else {
            // Unlike query(), this file Uri is returned whether or not the file exists yet.
            File file = new File(relativePath + "/" + fileName);
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    @Override
    public Uri query() {
        Uri uri;
        if (FileViewModelKt.checkedAndroidQ()) {
            // Returns null when no MediaStore row matches the name and relative path.
            uri = UriUtil.query(getInsertUri(), getContext(), fileName, relativePath);
        } else {
            File file = new File(relativePath + "/" + fileName);
            uri = file.exists() ? Uri.fromFile(file) : null;
        }
        return uri;
    }
}
