/*
 * Lists PDF files for either the wrong-question bank or the favorites of one category, and opens
 * or deletes them from a RecyclerView. initView reads the mode and the category id from the
 * arguments before building the list. lazyLoadData and onLoadRetry both call getDataList. Without
 * a network, getDataList scans the matching folder on the device; with one, it asks HomeViewModel
 * for a server page. The observers registered in onRequestSuccess fill in each server entry's file
 * name and local URI before replacing the adapter data, and a confirmed delete leaves its row in
 * curPos for the delete observer to remove.
 */
package com.welretra.wuhan.brushquestions.ui.fragment

import android.os.Bundle
import android.os.Environment
import androidx.core.os.bundleOf
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.dp
import me.hgj.mvvmhelper.ext.setupLinearLayout
import me.hgj.mvvmhelper.ext.screenHeight
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.base.BaseNewFragment
import com.welretra.wuhan.brushquestions.app.ext.showCommonDialogExt
import com.welretra.wuhan.brushquestions.app.util.Android10DownloadFactory
import com.welretra.wuhan.brushquestions.app.util.UriUtils
import com.welretra.wuhan.brushquestions.data.annotation.Constant
import com.welretra.wuhan.brushquestions.data.response.YatiBean
import com.welretra.wuhan.brushquestions.databinding.FragmentLocalFileBinding
import com.welretra.wuhan.brushquestions.ui.activity.PDFActivity
import com.welretra.wuhan.brushquestions.ui.adapter.YatiAdapter
import com.welretra.wuhan.brushquestions.ui.viewmodel.HomeViewModel
import com.welretra.wuhan.brushquestions.ui.viewmodel.checkedAndroidQ
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.util.NetworkUtil
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.openActivity
import me.hgj.mvvmhelper.util.decoration.DividerOrientation
import java.io.File

class LocalFileFragment : BaseNewFragment<HomeViewModel, FragmentLocalFileBinding>() {
    /**
     * Selects the wrong-question or favorites variant everywhere: the download directory, the
     * local folder, the server list requested and the type string sent on delete.
     */
    var isWrong = false
    private var cateId = 0
    /**
     * Written when a delete is confirmed and read by the deleteOldPdf observer, which removes that
     * row once the server answers.
     */
    var curPos = 0

    /**
     * Lazy, so isWrong must already hold its final value on first access; initView sets it before
     * initRv touches the adapter.
     */
    private val myAdapter: YatiAdapter by lazy {
        YatiAdapter(mViewModel, if (isWrong) Constant.DOWNLOAD_WrongQuestionBank else Constant.DOWNLOAD_Favorites)
    }

    companion object {
        /**
         * The "HOME_TYPE" and "DATA_KEY" keys written here are the ones initView reads back.
         */
        fun newInstance(isWrong: Boolean, cateId: Int): LocalFileFragment {
            val fragment = LocalFileFragment()
            val bundle = Bundle()
            bundle.apply {
                putBoolean("HOME_TYPE", isWrong)
                putInt("DATA_KEY", cateId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initRv() {
        mViewBind.homeRv.apply {
            // Keeps the list at least half the screen tall even when it shows only the empty view.
            minimumHeight = screenHeight() / 2
            setupLinearLayout()
            divider {
                setColor(getColorExt(R.color.my_bg))
                setDivider(10.dp)
                setOrientation(DividerOrientation.VERTICAL)
            }
        }.adapter = myAdapter.apply {

            //empty
            val emptyView = layoutInflater.inflate(R.layout.layout_empty, null)
            // Tapping the empty view reloads from the first page with the current category.
            emptyView.clickNoRepeat {
                getDataList(true, cateId)
            }

            setEmptyView(emptyView)

            /**
             * 打开文件的
             */

            setOnMyItemClickListener {
                // Rows with no local URI ignore the click, so only files already found in storage
                // can be opened.
                data[it].localStore?.let { uri ->
                    val localFile = if (checkedAndroidQ()) {
                        // From Android Q the path is resolved from the content URI; older versions
                        // join the folder constant with the file name.
                        UriUtils.getFilePathFromURI(
                            appContext,
                            uri,
                            if (isWrong) Constant.DOWNLOAD_WrongQuestionBank else Constant.DOWNLOAD_Favorites,
                            data[it].file_name
                        )
                    } else {
                        "${if (isWrong) Constant.FILE_PATH_WrongQuestion else Constant.FILE_PATH_Collection}${data[it].file_name}"
                    }
                    openActivity(PDFActivity::class.java,
                        bundleOf(
                            "DATA_KEY" to localFile,
                            "URL_KEY" to data[it].download_url,
                        )
                    )
                }
            }

            /**
             * 删除已收藏/错题本
             */
            setOnDelClickListener { position ->
                showCommonDialogExt(
                    getString(R.string.need_to_regenerate)
                ) {
                    curPos = position
                    // If the row has no id, no delete request is sent and the row stays.
                    myAdapter.data[curPos].id?.let { id ->
                        mViewModel.deleteOldPdf(
                            id,
                            if (isWrong) "wrong" else "favorite"
                        )
                    }
                }
            }

        }
    }

    fun getDataList(refresh: Boolean, cateId: Int) {

        // Stored even when the view is not ready, so later retries and lazy loads reuse this
        // category.
        this.cateId = cateId
        // A page not created yet takes the id from its arguments and loads when it resumes.
        if (view == null) return arguments?.run { putInt("DATA_KEY", cateId) } ?: Unit
        // Offline only files already on the device are listed; online the list
        // comes from the server.
        if (!NetworkUtil.isConnected()) {
            if (checkedAndroidQ()) {
                // This folder lies under external storage plus the Q-specific relative path; the
                // branch below uses the older absolute path constant instead.
                val folder =
                    File(if (isWrong) "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}${Constant.FILE_PATH_Q_WrongQuestion}" else "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}${Constant.FILE_PATH_Q_Collection}")


                if (!folder.exists()) {
                    // mkdir creates only the last directory level; listFiles may still return
                    // null, which the safe call turns into an empty list.
                    folder.mkdir()
                }
                val fileList = ArrayList<YatiBean>()
                folder.listFiles()?.forEach { file ->
                    if (file.isFile && file.name.contains(".")) {
                        // The text after the last dot becomes the extension and the text before it
                        // the title: "unit3.v2.pdf" gives "pdf" and "unit3.v2", and ".nomedia"
                        // gives "nomedia" with an empty title. Names with no dot are skipped.
                        val extensionName =
                            file.name.substring(file.name.lastIndexOf(".") + 1, file.name.length)
                        val title = file.name.substring(0, file.name.lastIndexOf("."))
                        // Each file's URI is looked up in the download directory of the same mode,
                        // so a file the query cannot find gets a null localStore and cannot be
                        // opened.
                        val localStore = Android10DownloadFactory(
                            appContext,
                            file.name,
                            if (isWrong) Constant.DOWNLOAD_WrongQuestionBank else Constant.DOWNLOAD_Favorites
                        ).query()

                        fileList.add(
                            YatiBean(
                                0, "", extensionName, file.name, file.length(), 0, "",
                                title,
                                localStore,
                                false,
                                "finish"
                            )
                        )
                    }
                }
                // Replaces the whole adapter list, so offline mode never pages.
                myAdapter.setNewInstance(fileList)
            } else {
                // Same scan as the Q branch, but it reads the older absolute folder directly.
                val folder = File(if (isWrong) Constant.FILE_PATH_WrongQuestion else Constant.FILE_PATH_Collection)
                if (!folder.exists()) {
                    folder.mkdir()
                }
                val fileList = ArrayList<YatiBean>()
                folder.listFiles()?.forEach { file ->
                    if (file.isFile && file.name.contains(".")) {
                        val extensionName =
                            file.name.substring(file.name.lastIndexOf(".") + 1, file.name.length)
                        val title = file.name.substring(0, file.name.lastIndexOf("."))
                        val localStore = Android10DownloadFactory(
                            appContext,
                            file.name,
                            if (isWrong) Constant.DOWNLOAD_WrongQuestionBank else Constant.DOWNLOAD_Favorites
                        ).query()

                        fileList.add(
                            YatiBean(
                                0, "", extensionName, file.name, file.length(), 0, "",
                                title,
                                localStore,
                                false,
                                "finish"
                            )
                        )
                    }
                }
                myAdapter.setNewInstance(fileList)
            }
        } else {
            // With category 0, nothing is requested online and the current list is kept.
            if (cateId == 0) return
            if (isWrong) {
                mViewModel.getMyWrongPdfList(refresh, cateId)
            } else {
                mViewModel.getMyFavoritePdfList(refresh, cateId)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        isWrong = arguments?.getBoolean("HOME_TYPE") ?: false
        cateId = arguments?.getInt("DATA_KEY") ?: 0

        initRv()
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        getDataList(true, cateId)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        getDataList(true, cateId)
    }

    /**
     * Observers are registered with this fragment as the lifecycle owner, so updates stop once it
     * is destroyed.
     */
    override fun onRequestSuccess() {
        super.onRequestSuccess()
        mViewModel.getMyWrongPdfList.observe(this) {
            it.list.forEach {
                // The name is rebuilt from the trimmed title and extension: " Unit 3 " with "pdf"
                // gives "Unit 3.pdf". This matches the name the offline scan splits apart, so both
                // paths query the same stored file.
                it.file_name = "${it.title.trim()}.${it.file_ext}"
                it.localStore = Android10DownloadFactory(appContext, it.file_name, Constant.DOWNLOAD_WrongQuestionBank).query()

            }
            myAdapter.setNewInstance(it.pageData)
        }
        mViewModel.getMyFavoritePdfList.observe(this) {
            it.list.forEach {
                it.file_name = "${it.title.trim()}.${it.file_ext}"
                it.localStore = Android10DownloadFactory(appContext, it.file_name, Constant.DOWNLOAD_Favorites).query()
            }
            myAdapter.setNewInstance(it.pageData)
        }

        // Removes the row saved in curPos and animates only that removal rather than rebinding the
        // whole list.
        mViewModel.deleteOldPdf.observe(this) {
            myAdapter.data.removeAt(curPos)
            myAdapter.notifyItemRemoved(curPos)
        }
    }
}
