/*
 * Downloads one PDF for each of types 1 to 4 from the server at app.server.url. The first pass
 * uses the Q-and-later folders under external storage, written through MediaStoreFiles; the second
 * forces SDK_INT to P and uses the older folders. Each pass checks the file's content and that
 * Android10DownloadFactory finds the file again.
 */
package com.welretra.wuhan.brushquestions.app.util

import android.os.Build
import android.os.Environment
import com.welretra.wuhan.brushquestions.data.annotation.Constant
import com.welretra.wuhan.brushquestions.testing.AppDriver
import com.welretra.wuhan.brushquestions.ui.viewmodel.FileViewModel
import me.hgj.mvvmhelper.base.appContext
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** Download types 1 to 4 (past papers, wrong-question PDFs, favourite PDFs, Yati) and their folders. */
@RunWith(RobolectricTestRunner::class)
class DownloadFoldersTest {

    /** Each type is saved in the folder that its list reads offline, from Android Q on and below it. */
    @Test
    fun eachTypeIsSavedWhereItsListLooks() {
        AppDriver.freshStart()
        AppDriver.mediaStore()
        AppDriver.signedIn()
        val external = Environment.getExternalStorageDirectory().absolutePath + File.separator
        downloads(listOf(Constant.FILE_PATH_Q_APK, Constant.FILE_PATH_Q_WrongQuestion, Constant.FILE_PATH_Q_Collection, Constant.FILE_PATH_Q_Yati).map { external + it })
        // Forcing SDK_INT sends the second pass down the pre-Q branch; finally puts the version
        // back so later tests in the same process don't run as P.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            downloads(listOf(Constant.FILE_PATH_QQ, Constant.FILE_PATH_WrongQuestion, Constant.FILE_PATH_Collection, Constant.FILE_PATH_Yati))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM)
        }
    }

    /**
     * A folder's index gives its type, so each list must name its folders in type order, 1 to 4.
     */
    private fun downloads(folders: List<String>) = folders.forEachIndexed { i, folder ->
        val type = i + 1
        // The SDK level in the name keeps the two passes' files apart, e.g. type2-28.pdf against
        // type2-35.pdf.
        val name = "type$type-${Build.VERSION.SDK_INT}.pdf"
        var saved: String? = null
        FileViewModel().downLoad(System.getProperty("app.server.url")!!.trimEnd('/') + "/files/doc/4.pdf", name, type) { saved = it }
        AppDriver.settle { saved != null }
        // A saved PDF starts with the %PDF header; the folder path is the failure message.
        assertTrue(folder, File(folder, name).readText().startsWith("%PDF"))
        assertNotNull(Android10DownloadFactory(appContext, name, type).query())
    }
}
