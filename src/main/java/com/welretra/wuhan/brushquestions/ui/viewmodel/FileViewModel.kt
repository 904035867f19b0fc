package com.welretra.wuhan.brushquestions.ui.viewmodel

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import me.hgj.mvvmhelper.base.appContext
import java.io.File

fun checkedAndroidN():Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

fun checkedAndroidQ() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

fun installApk(response: File) {
    val intent = Intent()
    // Needed because the activity is started from the application context, not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.action = Intent.ACTION_VIEW
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        intent.setDataAndType(Uri.fromFile(response), "application/vnd.android.package-archive")
    } else {
        // The authority must match a provider declared as packageName + ".provider"; files outside
        // its paths make this throw.
        val uriForFile = FileProvider.getUriForFile(appContext, appContext.packageName + ".provider", response)
        intent.setDataAndType(uriForFile, "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    appContext.startActivity(intent)
}

fun installApkQ(uri: Uri) {
    val intent = Intent()
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.action = Intent.ACTION_VIEW
    intent.setDataAndType(uri, "application/vnd.android.package-archive")
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    appContext.startActivity(intent)
}

/**
 * Does nothing if the file is missing; any failure, such as no app for the type, is only printed.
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
                uri = FileProvider.getUriForFile(appContext, appContext.packageName.toString() + ".provider", file)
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
 * Nothing is caught here, so a failed start reaches the caller.
 */
fun openFileQ(uri: Uri, type: String = "application/pdf"){
    val intent = Intent()
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.action = Intent.ACTION_VIEW
    intent.setDataAndType(uri, type)
    appContext.startActivity(intent)
}
