/*
 * Lists downloadable documents for one file category, chosen by type, and drives each row's
 * download, open and delete actions. A tap on the status icon calls downOrOpen. With no localStore
 * it starts FileViewModel.downLoad and updates the bean's isDownLoading and localStore from the
 * callbacks; with one it opens PDFActivity on the local path. The delete icon calls deleteFile,
 * which removes the local copy and clears localStore. Each change is written into the bean and
 * then passed to notifyItemChanged, so convert redraws the icons from those two fields.
 */
package com.welretra.wuhan.brushquestions.ui.adapter

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.module.LoadMoreModule

import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.logMessage
import me.hgj.mvvmhelper.ext.showToast
import me.hgj.mvvmhelper.ext.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.ext.getImage
import com.welretra.wuhan.brushquestions.app.ext.byteToString
import com.welretra.wuhan.brushquestions.app.ext.showCommonDialogExt
import com.welretra.wuhan.brushquestions.app.util.UriUtils
import com.welretra.wuhan.brushquestions.data.annotation.Constant
import com.welretra.wuhan.brushquestions.data.response.YatiBean
import com.welretra.wuhan.brushquestions.ui.activity.PDFActivity
import com.welretra.wuhan.brushquestions.ui.viewmodel.FileViewModel
import com.welretra.wuhan.brushquestions.ui.viewmodel.checkedAndroidQ

import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.showLoadingExt
import me.hgj.mvvmhelper.util.NetworkUtil

import java.io.File
import java.io.IOException

import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.openActivity

class YatiAdapter(private val mViewModel: FileViewModel, private val type: Int) :
    BaseQuickAdapter<YatiBean, BaseViewHolder>(R.layout.item_yati), LoadMoreModule {

    private var onDelClick: ((position: Int) -> Unit)? = null
    private var onItemClick: ((position: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: YatiBean) {
        holder.setText(R.id.tvFileTitle, item.title)
        val tvFileSize = holder.getView<TextView>(R.id.tvFileSize)
        val tvFileDownLoadTimes = holder.getView<TextView>(R.id.tvFileDownLoadTimes)
        val tvFileDownLoadSummary = holder.getView<TextView>(R.id.tvFileDownLoadSummary)
        //快捷菜单
        val menu = holder.getView<SwipeMenuLayout>(R.id.srl_menu)
        // Swipe-to-reveal delete is enabled only for wrong-question-bank and favorites lists.
        menu.setSwipeEnable(type == Constant.DOWNLOAD_WrongQuestionBank||type==Constant.DOWNLOAD_Favorites)
        val delView = holder.getView<TextView>(R.id.tvYaTiDel)
        delView.clickNoRepeat {
            onDelClick?.invoke(holder.adapterPosition)
        }
        tvFileDownLoadTimes.text = context.getString(R.string.Downloads, item.download_times)
        tvFileSize.text = context.getString(R.string.file_size, byteToString(item.file_size))
        if (type == Constant.DOWNLOAD_YATI) {
            tvFileDownLoadSummary.gone()
        } else {
            tvFileDownLoadSummary.visible()
        }
        tvFileDownLoadSummary.text = item.summary
        holder.getImage(R.id.ivDownLoadStatus).apply {
            setImageResource(
                when {
                    item.isDownLoading -> R.drawable.ic_file_down_loading
                    item.localStore != null -> R.drawable.ic_file_down_complate
                    else -> R.drawable.ic_file_down_normal
                }
            )
            clickNoRepeat {
                downOrOpen(item)
            }
        }.also {
            holder.getImage(R.id.ivFileDel).apply {
                if (item.localStore == null) this.visibility = View.INVISIBLE else visible()
                clickNoRepeat {
                    deleteFile(item, holder.adapterPosition)
                }
            }
        }
        holder.getView<ConstraintLayout>(R.id.clRootView).clickNoRepeat {
            onItemClick?.invoke(holder.adapterPosition)
        }
    }

    /**
     * When checkedAndroidQ() is true, the stored Uri is deleted through the ContentResolver and
     * any file at the folder path is deleted too, and the toast always reports success. Otherwise
     * only the file path is used, and a rejected path or a false delete() switches the toast to
     * FailedToDelete.
     */
    private fun deleteFile(bean: YatiBean, position: Int) {
        var message = R.string.SuccessfullyDeleted
        if (checkedAndroidQ()) {
            bean.localStore?.let { uri ->
                context.contentResolver.delete(uri, null, null)
            }
            val base = when (type) {
                Constant.DOWNLOAD_APK -> Constant.FILE_PATH_QQ
                Constant.DOWNLOAD_WrongQuestionBank -> Constant.FILE_PATH_WrongQuestion
                Constant.DOWNLOAD_YATI -> Constant.FILE_PATH_Yati
                else -> Constant.FILE_PATH_Collection
            }
            // No separator is inserted between folder and file_name, so the folder string must end
            // with one for the file to sit inside it.
            val fileName = base.plus(bean.file_name)
            val deleteFilePath = File(fileName)
            // A file_name that resolves outside the folder, such as one containing ../, is
            // skipped.
            if (isInsideBase(base, fileName)) {
                deleteFilePath.delete()
            }
        } else {
            val base = when (type) {
                Constant.DOWNLOAD_APK -> Constant.FILE_PATH_QQ
                Constant.DOWNLOAD_WrongQuestionBank -> Constant.FILE_PATH_WrongQuestion
                Constant.DOWNLOAD_YATI -> Constant.FILE_PATH_Yati
                else -> Constant.FILE_PATH_Collection
            }
            val fileName = base.plus(bean.file_name)
            val deleteFilePath = File(fileName)
            // Short-circuit: delete() runs only for paths inside the folder.
            if (!isInsideBase(base, fileName) || !deleteFilePath.delete()) {
                message = R.string.FailedToDelete
            }
        }
        context.getString(message).showToast()
        // localStore is cleared even when deletion failed. The network state then decides whether the
        // row is removed or only redrawn.
        bean.localStore = null
        // position is the adapterPosition captured at click time. Online, the row stays and
        // redraws with the normal icon because localStore is now null.
        if (!NetworkUtil.isConnected()) {
            data.removeAt(position)
            notifyItemRemoved(position)
        } else {
            notifyItemChanged(position)
        }
    }

    /**
     * Compares canonical paths. Example: base /d/ with path /d/../a.pdf gives folder /d and file
     * /a.pdf, so the result is false. An IOException also gives false.
     */
    private fun isInsideBase(base: String, path: String): Boolean {
        return try {
            // For a base ending in a separator, base plus x names a child of that folder, so its
            // parent is the folder itself: /d/ gives /d/x, then /d.
            val baseDir = File(base.plus("x")).canonicalFile.parentFile ?: return false
            // Adding the separator stops a sibling such as /d2/f from matching the prefix /d.
            File(path).canonicalFile.path.startsWith(baseDir.path + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    private fun downOrOpen(bean: YatiBean) {
        val localUri = bean.localStore
        if (localUri == null) {
            // A non-empty state other than finish means the document is not ready, so no download
            // starts. A null or empty state counts as ready.
            if (!bean.state.isNullOrEmpty() && bean.state != "finish") {
                if (context is AppCompatActivity) {
                    (context as AppCompatActivity).showCommonDialogExt("文档正在处理中，请稍后刷新重试")
                } else {
                    "文档正在处理中，请稍后刷新重试".showToast()
                }
                return
            }
            // The extension is appended after a dot: download_url .../doc with file_ext pdf gives
            // .../doc.pdf.
            val url = bean.download_url + ".${bean.file_ext}"
            val name = bean.file_name
            bean.isDownLoading = true
            // Rows are found with data.indexOf(bean) rather than a stored position, both here and
            // in the callbacks.
            notifyItemChanged(this.data.indexOf(bean))
            (context as AppCompatActivity).apply {
                showLoadingExt("下载中")
                mViewModel.downLoad(url, name, type, {
                    it.progress.logMessage("downLoad")
                }, {
                    it.logMessage("downLoad")
                    dismissLoadingExt()
                    "下载失败".showToast()
                    bean.isDownLoading = false
                    bean.localStore = null
                    this@YatiAdapter.notifyItemChanged(this@YatiAdapter.data.indexOf(bean))
                }, { path ->
                    path.logMessage("downLoad")
                    dismissLoadingExt()
                    "下载完成".showToast()
                    bean.isDownLoading = false
                    // Uri.EMPTY is non-null, so it still marks the row as downloaded. The non-Q
                    // open and delete paths rebuild the file path from type and file_name instead.
                    bean.localStore = if (checkedAndroidQ()) {
                        Uri.parse(path)
                    } else {
                        Uri.EMPTY
                    }
                    this@YatiAdapter.notifyItemChanged(this@YatiAdapter.data.indexOf(bean))
                })
            }
        } else {
            // Gets the path from the stored Uri when checkedAndroidQ() is true, or otherwise
            // rebuilds it from the folder and file_name that deleteFile uses.
            val path = if (checkedAndroidQ()) {
                //Android Q 通过URI获取文件路径
                UriUtils.getFilePathFromURI(appContext, localUri, type, bean.file_name)
            } else {
                when (type) {
                    Constant.DOWNLOAD_APK -> Constant.FILE_PATH_QQ
                    Constant.DOWNLOAD_WrongQuestionBank -> Constant.FILE_PATH_WrongQuestion
                    Constant.DOWNLOAD_YATI -> Constant.FILE_PATH_Yati
                    else -> Constant.FILE_PATH_Collection
                }.plus(bean.file_name)
            }
            val urlKey = bean.download_url
            // URL_KEY carries download_url without the extension that was added for the download.
            val extras = Bundle().apply {
                putString("DATA_KEY", path)
                putString("URL_KEY", urlKey)
            }
            openActivity(PDFActivity::class.java, extras)
        }
    }

    fun setOnDelClickListener(click: (position: Int) -> Unit = {}) {
        onDelClick = click
    }

    fun setOnMyItemClickListener(item: (position: Int) -> Unit = {}) {
        onItemClick = item
    }
}
