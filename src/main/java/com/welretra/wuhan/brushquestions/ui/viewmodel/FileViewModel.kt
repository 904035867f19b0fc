/*
 * Downloads and uploads files, and installs or opens them, choosing between file paths and content
 * Uris by Android version. The top-level helpers build ACTION_VIEW intents and start them on
 * appContext with FLAG_ACTIVITY_NEW_TASK, since no Activity is involved. From N on, they wrap
 * files with FileProvider under the "<package>.provider" authority and grant read permission.
 * FileViewModel runs RxHttp flows in viewModelScope and passes progress, errors and results to
 * caller callbacks. On Q and above, downloads go through Android10DownloadFactory and content:
 * paths are uploaded as Uris.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.welretra.wuhan.brushquestions.app.util.Android10DownloadFactory
import com.welretra.wuhan.brushquestions.data.annotation.Constant
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.base.appContext
import rxhttp.toFlow
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp
import java.io.File

fun checkedAndroidN():Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

fun checkedAndroidQ() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

/**
 * On N and later, getUriForFile throws IllegalArgumentException unless a provider with this
 * authority covers the file's directory.
 */
fun installApk(response: File) {
    val intent = Intent()
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.action = Intent.ACTION_VIEW
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        intent.setDataAndType(Uri.fromFile(response), "application/vnd.android.package-archive")
    } else {
        val uriForFile = FileProvider.getUriForFile(appContext, appContext.packageName + ".provider", response)
        intent.setDataAndType(uriForFile, "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    appContext.startActivity(intent)
}

/**
 * Takes a ready content Uri, so no FileProvider wrapping is needed, but the installer still needs
 * the read grant to open it.
 */
fun installApkQ(uri: Uri) {
    val intent = Intent()
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.action = Intent.ACTION_VIEW
    intent.setDataAndType(uri, "application/vnd.android.package-archive")
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    appContext.startActivity(intent)
}

/**
 * Does nothing if the file is missing, and any exception, such as no app handling the type or a
 * provider error, is only printed.
 */
fun openFileNotQ(path: String, type: String = "application/pdf"){
    try {
        val intent = Intent()
        val file = File(path)
        if (file.exists()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Intent.ACTION_VIEW
            val uri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                uri = FileProvider.getUriForFile(appContext, appContext.packageName + ".provider", file)
            } else
                uri = Uri.fromFile(file)
            intent.setDataAndType(uri, type)
            appContext.startActivity(intent)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Has no try block, so an ActivityNotFoundException from startActivity propagates to the caller.
 */
fun openFileQ(uri: Uri, type: String = "application/pdf"){
    val intent = Intent()
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.action = Intent.ACTION_VIEW
    intent.setDataAndType(uri, type)
    appContext.startActivity(intent)
}

open class FileViewModel : BaseViewModel() {
    /**
     * 下载文件
     * @param url 下载地址
     * @param fileName 文件名
     * @param type 下载文件的种类
     * @param downLoadData 下载进度
     * @param downLoadError 下载失败
     * @param downLoadSuccess 下载成功
     */
    fun downLoad(
        url: String,
        fileName: String,
        type: Int,
        downLoadData: (Progress) -> Unit = {},
        downLoadError: (Throwable) -> Unit = {},
        downLoadSuccess: (String) -> Unit
    ) {
        // Each call launches its own coroutine, and clearing the ViewModel cancels viewModelScope
        // and so stops the transfer.
        viewModelScope.launch {
            if (checkedAndroidQ()) {
                //Android 10 及以上使用 Android10DownloadFactory 适配分区存储
                RxHttp.get(url)
                    .toFlow(
                        Android10DownloadFactory(
                            appContext,
                            fileName,
                            type
                        )
                    ) { downLoadData(it) }
                    .catch { downLoadError(it) }
                    .collect {
                        // The factory's result is handed to the caller as text via toString.
                        downLoadSuccess(it.toString())
                    }
            } else {
                //非Android 10设备，直接传文件路径
                val path = when (type) {
                    // Types 1, 2 and 4 pick their own folders; any other value falls back to the
                    // collection folder. fileName is appended with no separator added.
                    Constant.DOWNLOAD_APK -> Constant.FILE_PATH_QQ
                    Constant.DOWNLOAD_WrongQuestionBank -> Constant.FILE_PATH_WrongQuestion
                    Constant.DOWNLOAD_YATI -> Constant.FILE_PATH_Yati
                    else -> Constant.FILE_PATH_Collection
                }
                // The target is plain concatenation: a folder "/a/b/" with fileName "x.pdf" gives
                // "/a/b/x.pdf", and that path string is what downLoadSuccess receives.
                RxHttp.get(url)
                    .toFlow(path + fileName) { downLoadData(it) }
                    .catch { downLoadError(it) }
                    .collect {
                        downLoadSuccess(it)
                    }
            }
        }
    }

    /**
     * 上传文件，filePath 可以是文件路径或 content: 开头的 Uri
     */
    fun upload(
        url: String,
        filePath: String,
        uploadData: ((Progress) -> Unit) = {},
        uploadSuccess: ((String) -> Unit),
        uploadError: ((Throwable) -> Unit) = {}
    ) {
        viewModelScope.launch {
            // content: strings count as Uris only on Q and above, while on older versions they
            // fall through to File, which does not exist, so uploadError fires.
            if (checkedAndroidQ() && filePath.startsWith("content:")) {
                val uri = Uri.parse(filePath)
                // The form part is named apkFile in both branches, whatever kind of file is sent.
                RxHttp.postForm(url)
                    .addPart(appContext, "apkFile", uri)
                    .toFlow<String> { uploadData(it) }
                    .catch { uploadError(it) }
                    .collect { uploadSuccess(it) }
            } else {
                val readFile = File(filePath)
                if (readFile.exists()) {
                    RxHttp.postForm(url)
                        .addFile("apkFile", readFile)
                        .toFlow<String> { uploadData(it) }
                        .catch { uploadError(it) }
                        .collect { uploadSuccess(it) }
                } else {
                    // A missing file is reported through the error callback instead of being
                    // thrown, so callers handle every failure in one place.
                    uploadError(Exception("文件不存在"))
                }
            }
        }
    }

}
