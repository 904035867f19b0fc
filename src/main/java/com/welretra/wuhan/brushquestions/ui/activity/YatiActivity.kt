/*
 * Shows a list of files for the chosen category, with data from HomeViewModel. When the device is
 * online, onLoadRetry asks the view model for the list. The observer set in onRequestSuccess then
 * looks up a local copy for each entry and gives the page data to the adapter. When offline, the
 * list is built from the files found in a local folder instead. The category id and name are read
 * from mmkv in initView and changed through SubjectListActivity via the launcher registered in
 * onCreate; setCurrentSubjectName writes the new choice back to mmkv and to appViewModel.subject.
 * Tapping an entry that has a local copy opens PDFActivity.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.appViewModel
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.event.AppSubCate
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.dp
import com.welretra.wuhan.brushquestions.app.ext.initBack
import me.hgj.mvvmhelper.ext.setupLinearLayout
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.app.util.Android10DownloadFactory
import com.welretra.wuhan.brushquestions.app.util.UriUtils
import com.welretra.wuhan.brushquestions.data.annotation.Constant
import com.welretra.wuhan.brushquestions.data.response.Category
import com.welretra.wuhan.brushquestions.data.response.YatiBean
import com.welretra.wuhan.brushquestions.databinding.ActivityYatiBinding
import com.welretra.wuhan.brushquestions.ui.adapter.YatiAdapter
import com.welretra.wuhan.brushquestions.ui.viewmodel.HomeViewModel
import com.welretra.wuhan.brushquestions.ui.viewmodel.checkedAndroidQ
import me.hgj.mvvmhelper.util.NetworkUtil
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.setOnclick
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.openActivity
import me.hgj.mvvmhelper.util.decoration.DividerOrientation
import java.io.File

class YatiActivity : BaseNewActivity<HomeViewModel, ActivityYatiBinding>() {

    /**
     * Current category name; it is restored from mmkv in initView and replaced when the picker
     * returns a result.
     */
    private var cateName = ""
    /**
     * Current category id; every online list request sends it.
     */
    private var cateId = 0
    /**
     * Created on first use in initRv; it shares this screen's view model and uses the same
     * DOWNLOAD_YATI constant that the local lookups below use.
     */
    private val myAdapter by lazy { YatiAdapter(mViewModel, Constant.DOWNLOAD_YATI) }
    /**
     * Stays null until onCreate registers it, so the switch click launches through a safe call.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * 需要启动的页面
     */
    private fun createIntent(): Intent {
        val bundle = Bundle()
        // The picker opens under the PARENT_ID stored in mmkv; MMKV returns 0 when the key is
        // absent.
        bundle.putInt("DATA_KEY", mmkv.decodeInt("PARENT_ID"))
        val intent = Intent(this, SubjectListActivity::class.java)
        intent.putExtras(bundle)
        return intent
    }

//******************************************* 发起数据请求 *************************************************************************************************

    override fun onLoadRetry() {
        super.onLoadRetry()

        //自动刷新
        netSubjectList(true)
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()

        //监听列表数据
        mViewModel.netSubjectList.observe(this) {
            // Each entry's localStore is filled by a lookup on its file name, which decides
            // whether the click handler in initRv can open it.
            it.list.forEach { yatiBean ->
                yatiBean.localStore = Android10DownloadFactory(appContext, yatiBean.file_name, Constant.DOWNLOAD_YATI).query()
            }
            myAdapter.setNewInstance(it.pageData)
        }
    }

    /**
     * Loading and retry states are shown over the list view.
     */
    override fun getLoadingView(): View = mViewBinding.rvYati

//************************************************* 初始化-视图 ******************************************************************************************

    override fun initView(savedInstanceState: Bundle?) {
        //标题
        mToolbar.initBack(getString(R.string.Yati)) {
            finish()
        }.isShowEve(true)

        // Falls back to an empty name and id 0 when nothing has been stored yet.
        cateName = mmkv.decodeString("cate_name_key") ?: ""
        cateId = mmkv.decodeInt("cate_id_key")
        mViewBinding.tvCurrentSubject.text = cateName

        initListener()
        initRv()

        //第一次主动请求数据
        onLoadRetry()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册并处理返回结果
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { data ->
                    val category = data.getSerializableExtra("DATA_KEY") as Category
                    cateName = category.name
                    cateId = category.id
                    setCurrentSubjectName()
                }
            }
        }
    }

    private fun initListener() {
        mViewBinding.apply {
            ///点击切换
            setOnclick(tvSwitchSubject) {
                // The click callback receives the view that was clicked, and only the switch view
                // launches the picker.
                if (it == tvSwitchSubject) {
                    launcher?.launch(createIntent())
                }
            }
        }

        //观察更改科目
        appViewModel.subject.observe(this) {
            // Keeps the label in step whenever the shared subject changes, including the change
            // published by setCurrentSubjectName.
            mViewBinding.tvCurrentSubject.text = it.cateName
        }
    }

    private fun initRv() {
        mViewBinding.rvYati.setupLinearLayout().divider {
            setColor(getColorExt(R.color.my_bg))
            setDivider(10.dp)
            setOrientation(DividerOrientation.VERTICAL)
        }.adapter = myAdapter.apply {
            // Tapping the empty view retries a full refresh.
            setEmptyView(layoutInflater.inflate(R.layout.layout_empty, null).apply {
                clickNoRepeat {
                    netSubjectList(true)
                }
            })
            setOnMyItemClickListener { position ->
                if (myAdapter.data[position].localStore != null) {
                    val networkUrl = myAdapter.data[position].download_url
                    // On Android Q and later, the path is resolved from the stored content uri; on
                    // older versions, it is the fixed folder path followed by the file name.
                    val localUrl =
                        if (checkedAndroidQ()) UriUtils.getFilePathFromURI(appContext, myAdapter.data[position].localStore!!, Constant.DOWNLOAD_YATI, myAdapter.data[position].file_name)
                        else Constant.FILE_PATH_Yati + myAdapter.data[position].file_name
                    val bundle = Bundle().apply {
                        putString("DATA_KEY", localUrl)
                        putString("URL_KEY", networkUrl)
                    }
                    openActivity(PDFActivity::class.java, bundle)
                }
            }
        }
    }

//******************************************* 功能区 *******************************************************************************************************

    private fun netSubjectList(isRefreshing: Boolean) {
        // Online requests go through the view model; offline requests read the local folder.
        if (NetworkUtil.isConnected()) {
            mViewModel.netSubjectList(isRefreshing, cateId)
        } else {
            val list = ArrayList<YatiBean>()
            // The folder lies under external storage on Android Q and later, and is a fixed
            // constant path otherwise.
            val rootPath = checkedAndroidQ().let {
                if (it) Environment.getExternalStorageDirectory().absolutePath + File.separator + Constant.FILE_PATH_Q_Yati
                else Constant.FILE_PATH_Yati
            }
            val file = File(rootPath).apply {
                //不存在时创建
                if (!exists()) mkdir()
            }
            file.listFiles()?.forEach {
                //过滤掉文件夹及没有后缀的文件
                if (it.isFile && it.name.contains(".")) {
                    // The name is split at its first dot, so "a.b.pdf" gives the extension "b.pdf"
                    // and the title "a".
                    val fileExt = it.name.substring(it.name.indexOf(".") + 1, it.name.length)
                    val title = it.name.substring(0, it.name.indexOf("."))
                    list.add(
                        YatiBean(0, "", fileExt, it.name, 0, 0, "", title, Android10DownloadFactory(appContext, it.name, Constant.DOWNLOAD_YATI).query(), false, "finish")
                    )
                }
            }
            // The offline list goes straight to the adapter and does not pass through the view
            // model.
            myAdapter.setNewInstance(list)
        }
    }

    /**
     * 切换科目后，刷新数据
     */
    private fun setCurrentSubjectName() {
        // The refresh runs after cateId has been updated, so the request uses the newly chosen
        // category.
        netSubjectList(true)
        appViewModel.subject.value = AppSubCate(mmkv.decodeString("PARENT_NAME") ?: "", mmkv.decodeInt("PARENT_ID"), cateName, cateId)
        mViewBinding.tvCurrentSubject.text = cateName
        // The choice is stored so that the next initView restores the same category.
        mmkv.encode("cate_id_key", cateId)
        mmkv.encode("cate_name_key", cateName)
    }
}
