/*
 * Shows the document list for one category. When online it asks HomeViewModel for
 * subjectDocumentList, and the observer registered in onRequestSuccess shows pageData after
 * filling each item's localStore. When offline it lists the files in the local download folder
 * instead. Tapping an item that has a localStore opens PDFActivity with a resolved file path and
 * the download_url. The category id comes from arguments in initView and is updated by
 * getDataList, and lazy loading, retry and the empty view all reload with refresh set to true.
 */
package com.welretra.wuhan.brushquestions.ui.fragment

import android.os.Bundle
import android.os.Environment

import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.base.BaseNewFragment
import com.welretra.wuhan.brushquestions.app.util.Android10DownloadFactory
import com.welretra.wuhan.brushquestions.app.util.UriUtils
import com.welretra.wuhan.brushquestions.data.annotation.Constant
import com.welretra.wuhan.brushquestions.data.response.YatiBean
import com.welretra.wuhan.brushquestions.databinding.FragmentHomeFileBinding
import com.welretra.wuhan.brushquestions.ui.activity.PDFActivity
import com.welretra.wuhan.brushquestions.ui.adapter.YatiAdapter
import com.welretra.wuhan.brushquestions.ui.viewmodel.HomeViewModel
import com.welretra.wuhan.brushquestions.ui.viewmodel.checkedAndroidQ
import me.hgj.mvvmhelper.util.NetworkUtil
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.*
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

import java.io.File

class HomeFileFragment : BaseNewFragment<HomeViewModel, FragmentHomeFileBinding>() {
    private var cateId: Int = 0

    companion object {
        fun newInstance(id: Int): HomeFileFragment {
            val args = Bundle()
            val fragment = HomeFileFragment()
            args.putInt("cate_id_key", id)
            fragment.arguments = args
            return fragment
        }
    }


    //列表适配器
    private val myAdapter by lazy { YatiAdapter(mViewModel, Constant.DOWNLOAD_APK) }

    private fun initRv() = mViewBind.homeRv.run {
        //设置最小的高度
        minimumHeight = screenHeight() /2
        //列表
        setupLinearLayout().divider {
            setColor(getColorExt(R.color.my_bg))
            setSize(10.dp)
            this.orientation = DividerOrientation.VERTICAL
        }
        //设置点击空布局可以重新请求数据
        val emptyView = layoutInflater.inflate(R.layout.layout_empty, null)
        // Tapping the empty layout reloads the current category from scratch.
        emptyView.clickNoRepeat {
            getDataList(true, cateId)
        }
        myAdapter.setEmptyView(emptyView)
        //条目点击
        myAdapter.setOnMyItemClickListener { position ->
            // 跳转到pdf界面
            val localStore = myAdapter.data[position].localStore

            // Items whose localStore is null do nothing when clicked.
            localStore?.let {
                // On Android Q and later the path is resolved from the stored URI through
                // UriUtils, and on earlier versions it is FILE_PATH_QQ followed by the file name.
                val asPath = if (checkedAndroidQ()){UriUtils.getFilePathFromURI(appContext,localStore,Constant.DOWNLOAD_APK,myAdapter.data[position].file_name)}else{
                    Constant.FILE_PATH_QQ + myAdapter.data[position].file_name
                }
                val downloadUrl = myAdapter.data[position].download_url
                val bundle = Bundle()
                bundle.putString("DATA_KEY", asPath)
                bundle.putString("URL_KEY", downloadUrl)
                openActivity(PDFActivity::class.java, bundle)
            }

        }
        //添加适配器
        adapter = myAdapter
    }

    /**
     * refresh is used only by the online request, and the offline branch ignores it.
     */
    fun getDataList(refresh: Boolean, id: Int) {
        cateId = id
        // A page not created yet takes the id from its arguments and loads when it resumes.
        if (view == null) return arguments?.run { putInt("cate_id_key", id) } ?: Unit
        // The offline list is built from files on disk, so it does not depend on cateId.
        if (!NetworkUtil.isConnected()) {
            val list = mutableListOf<YatiBean>()
            val rootPathName: String
            if (checkedAndroidQ()) {
                rootPathName = Environment.getExternalStorageDirectory().absolutePath + File.separator +Constant.FILE_PATH_Q_APK
            } else {
                rootPathName =Constant.FILE_PATH_QQ
            }
            //如果不存在则创建
            val file = File(rootPathName)
            if (!file.exists()) {
                file.mkdir()
            }

            // If the folder could not be created, listFiles returns null and the safe call leaves
            // the list empty.
            val listFiles = file.listFiles()
            listFiles?.forEach {
                // Names without a dot and names ending in ".apk" are skipped, so for example
                // "setup.apk" never appears.
                if (it.isFile && it.name.contains(".") && !it.name.endsWith(".apk")) {
                    // Splits at the last dot, so "notes.v2.pdf" gives the extension "pdf" and the
                    // title "notes.v2".
                    val extensionName = it.name.substring(it.name.lastIndexOf(".") + 1, it.name.length)
                    val title = it.name.substring(0, it.name.lastIndexOf("."))
                    // localStore is looked up by file name, and a null result makes the row do
                    // nothing when clicked.
                    val localStore = Android10DownloadFactory(appContext,it.name,Constant.DOWNLOAD_APK).query()
                    val yatiBean = YatiBean(0, "", extensionName, it.name, it.length(), 0, "", title, localStore, false, "finish")
                    list.add(yatiBean)
                }
            }
            // The whole adapter list is replaced at once, with no paging when offline.
            myAdapter.setNewInstance(list)
            return
        }

        mViewModel.subjectDocumentList(refresh, id)
    }

    override fun onLoadRetry() {
        //失败布局点击刷新等
        getDataList(true,cateId)

    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        getDataList(true, cateId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // cateId falls back to 0 when the fragment was created without arguments.
        cateId = arguments?.getInt("cate_id_key")?:0
        initRv()
    }


    override fun onRequestSuccess() {
        super.onRequestSuccess()
        //接收列表数据
        mViewModel.subjectDocumentList.observe(this) {
            // localStore is filled on each entry of list before the adapter receives pageData.
            it.list.forEach {
                it.localStore = Android10DownloadFactory(appContext, it.file_name,Constant.DOWNLOAD_APK).query()
            }
            myAdapter.setNewInstance(it.pageData)

        }

    }
}
