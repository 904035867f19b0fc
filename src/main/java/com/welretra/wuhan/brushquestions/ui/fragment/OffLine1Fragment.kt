/*
 * Lists offline question sets for one category, either chapters or exam papers depending on the
 * isChapter argument, and lets the user download or delete each set. A row counts as downloaded
 * when mmkv holds a non-blank string under the row's id. The data flows from initView through
 * getList to view-model requests, and then to the LiveData observers registered in
 * onRequestSuccess, which fill MyAdapter. A download tap first records currentPos and then
 * requests the content. The cacheOfflineCloud observer stores that content as JSON under the row's
 * key and fetches each attachment with Glide, patching the stored JSON with the local file path.
 */
package com.welretra.wuhan.brushquestions.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.dp
import me.hgj.mvvmhelper.ext.handleEmpty
import me.hgj.mvvmhelper.ext.handleError
import me.hgj.mvvmhelper.ext.handlePage
import me.hgj.mvvmhelper.ext.logMessage
import me.hgj.mvvmhelper.ext.setupLinearLayout
import me.hgj.mvvmhelper.ext.showToast
import me.hgj.mvvmhelper.ext.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.base.BaseNewFragment
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.data.response.OfflineListBeanX
import com.welretra.wuhan.brushquestions.data.response.BqContentBean
import com.welretra.wuhan.brushquestions.databinding.FragmentOffLine1Binding
import com.welretra.wuhan.brushquestions.ui.activity.OffLineCloudActivity
import com.welretra.wuhan.brushquestions.ui.viewmodel.OffLineViewModel
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.showLoadingExt
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.util.NetworkUtil
import rxhttp.wrapper.utils.GsonUtil
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.util.decoration.DividerOrientation
import java.io.File

/**
 * currentPos holds the adapter row of the latest download tap. The cache observer reads the row
 * at that index, and its attachment callbacks write under that row's key.
 */
class OffLine1Fragment : BaseNewFragment<OffLineViewModel, FragmentOffLine1Binding>() {
    /**
     * A value of 0 means no category was passed, and getList then makes no request.
     */
    private var cateId = 0
    /**
     * Selects the chapter or exam endpoints, and whether a cached bean needs cate or exam to be
     * non-null before it is stored.
     */
    private var isChapter: Boolean = false

    val myAdapter by lazy { MyAdapter() }
    var currentPos = 0
    override fun initView(savedInstanceState: Bundle?) {
        // These keys must match the ones written in newInstance.
        cateId = arguments?.getInt("cate_id_key") ?: 0
        isChapter = arguments?.getBoolean("isChapter") ?: false
        initRv()
        getList(cateId)
    }

    /**
     * isRefresh is passed only to the paged exam request; the chapter request has no paging flag.
     */
    fun getList(cateId: Int, isRefresh: Boolean = true) {
        if (cateId == 0) return
        if (isChapter) {
            mViewModel.offlineCloudChapterListNew(cateId)
        } else {
            mViewModel.offlineCloudList(isRefresh, cateId)
        }
    }

    private fun initRv() {
        mViewBind.homeRv.apply {
            setupLinearLayout()
            divider {
                setColor(getColorExt(R.color.my_bg))//分割线颜色
                setDivider(10.dp)//分割线大小
                setOrientation(DividerOrientation.VERTICAL)//分割线模式
            }
            adapter = myAdapter.apply {
                // The adapter passes the tapped row's position, and only for rows that are not yet
                // complete.
                setOnDownLoadClickListener {
                    // When offline, only a toast is shown: no loading dialog appears and
                    // currentPos stays unchanged.
                    if (!NetworkUtil.isConnected()) {
                        "下载失败，请检查网络".showToast()
                    } else {
                        showLoadingExt("正在下载...")
                        // This must be set before the request, because the observer of the result
                        // indexes the adapter with it.
                        currentPos = it

                        if (isChapter) {
                            mViewModel.cacheOfflineCloudChapter(data[it].id)
                        } else {
                            mViewModel.cacheOfflineCloud(data[it].id)
                        }
                    }
                }
                // Tapping the empty view reloads the list with the current cateId as a refresh.
                setEmptyView(layoutInflater.inflate(R.layout.layout_empty, null).apply {
                    clickNoRepeat {
                        getList(cateId)
                    }
                })
            }
        }
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        mViewModel.offlineCloudChapterListNew.observe(this) { resp ->
            resp?.let { list ->
                (requireActivity() as OffLineCloudActivity).mViewBinding.listSmartRefresh.finishRefresh()
                // Each chapter becomes a row with its id as questionId, its name as title and
                // subject_rows as total_num, with the remaining fields zero or empty. For example,
                // chapter 12 with 30 rows shows 30 and is complete if key "12" holds JSON.
                val tempList = ArrayList<OfflineListBeanX>()
                list.forEach {
                    // A stored value that is missing or blank leaves the row not complete.
                    val questionStr = mmkv.decodeString(it.id.toString())
                    it.isComplete = !questionStr.isNullOrBlank()
                    val questionId = it.id
                    val queType = ""
                    val subjectType = 0
                    val total = 0
                    val exam_id = 0
                    val title = it.name
                    val total_num = it.subject_rows
                    val cate_id = ""
                    tempList.add(OfflineListBeanX(exam_id, cate_id, questionId, total, subjectType, title, total_num, queType, it.isComplete))
                }
                // The chapter list replaces the whole list and is not paged. isRefresh is ignored
                // in chapter mode.
                myAdapter.setList(tempList)
            }
        }
        // The completion flags are set on the page's beans in place before handlePage passes the
        // page to the adapter and the refresh layout.
        mViewModel.offlineCloudList.observe(this) { resp ->
            resp?.let { list ->
                list.list.forEach {
                    val questionStr = mmkv.decodeString(it.id.toString())
                    it.isComplete = !questionStr.isNullOrBlank()

                }
                myAdapter.handlePage(resp, (requireActivity() as OffLineCloudActivity).mViewBinding.listSmartRefresh)
            }
        }

        mViewModel.cacheOfflineCloud.observe(this) { resp ->
            resp?.let { bean ->
                // The tapped row's key, kept for the attachment callbacks that arrive later.
                val key = myAdapter.data[currentPos].id.toString()
                // If this check fails, nothing is written under key. The row stays not complete,
                // and the attachment callbacks have no stored JSON to patch.
                if (if (isChapter) bean.cate != null else bean.exam != null) {
                    val beanStr = GsonUtil.toJson(bean)
                    mmkv.encode(key, beanStr)
                    myAdapter.data[currentPos].isComplete = true
                    myAdapter.notifyItemChanged(currentPos)
                }
                // Used only to compare against currentSize for logging.
                val notEmptyList = bean.subject_list.filter {
                    !it.subject.attachment.isNullOrEmpty()
                }
                // counts finished attachment downloads of this bean
                var currentSize = 0
                if (notEmptyList.isNotEmpty()) {
                    "notEmptyList:${notEmptyList.size}".logMessage()
                }
                bean.subject_list.forEach { subjectBean ->


                    if (!subjectBean.subject.attachment.isNullOrEmpty()) {
                        subjectBean.subject.attachment.logMessage()
                        // Glide.with(fragment) ties each request to this fragment's lifecycle, and
                        // submit() downloads the URL to a file without any view target.
                        Glide.with(this@OffLine1Fragment)
                            .asFile()
                            .load(subjectBean.subject.attachment)
                            .listener(object : RequestListener<File> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<File>?,
                                    isFirstResource: Boolean
                                ): Boolean {

                                    "下载失败".logMessage()
                                    // Returning false leaves failure handling to Glide. That
                                    // subject's attachmentLocal stays unset, and currentSize does
                                    // not count it.
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: File?,
                                    model: Any?,
                                    target: Target<File>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Also sets the path on the in-memory bean, not only on the
                                    // stored copy.
                                    subjectBean.subject.attachmentLocal =
                                        resource?.absolutePath

                                    //替换自己
                                    val storedJson =
                                        mmkv.decodeString(key) //找到自己
                                    // The JSON is re-read on every callback, so each patch builds
                                    // on the ones already saved instead of overwriting them with a
                                    // stale copy.
                                    val currentBean = GsonUtil.fromJson(storedJson, BqContentBean::class.java) ?: return false
                                    // The position in the in-memory list addresses the same
                                    // subject in the decoded copy, because the stored JSON was
                                    // serialized from this bean in the same order.
                                    currentBean.subject_list[bean.subject_list.indexOf(subjectBean)].subject.attachmentLocal =
                                        resource?.absolutePath

                                    mmkv.encode(
                                        key,
                                        GsonUtil.toJson(currentBean)
                                    )


                                    // Counts successful downloads only. With 3 attachments, the
                                    // log fires after the third success and never fires if any
                                    // download fails.
                                    currentSize++

                                    if (currentSize == notEmptyList.size) {
                                        "currentSize:$currentSize".logMessage()
                                    }
                                    return false
                                }

                            }).submit()
                    }
                    // Pauses for 15 ms on every subject, including those without an attachment, so
                    // 40 subjects add 600 ms before the loop ends.
                    Thread.sleep(15)
                }
                // This runs once every request has been submitted; Glide callbacks can still
                // arrive after the dialog closes.
                dismissLoadingExt()
                "下载完成".showToast()
            }
        }
    }

    override fun getLoadingView(): View {
        return mViewBind.homeRv
    }

    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        super.onRequestEmpty(loadStatus)
        // Lets the adapter show its empty state and stop the activity's refresh layout.
        myAdapter.handleEmpty(loadStatus, (requireActivity() as OffLineCloudActivity).mViewBinding.listSmartRefresh)
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Also closes any loading dialog opened by a download tap, which is otherwise dismissed
        // only by the cacheOfflineCloud observer.
        dismissLoadingExt()
        myAdapter.handleError(loadStatus, (requireActivity() as OffLineCloudActivity).mViewBinding.listSmartRefresh)
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        // A retry reloads the first page.
        getList(cateId)
    }

    companion object {
        /**
         * Creates the fragment and writes the arguments that initView reads back.
         */
        fun newInstance(isChapter: Boolean, cateId: Int) = OffLine1Fragment().apply {
            arguments = Bundle().apply {
                putInt("cate_id_key", cateId)
                putBoolean("isChapter", isChapter)
            }
        }
    }

    /**
     * An inner class so that convert can call the fragment's getString.
     */
    inner class MyAdapter : BaseQuickAdapter<OfflineListBeanX, BaseViewHolder>(R.layout.item_off_line) {
        override fun convert(holder: BaseViewHolder, item: OfflineListBeanX) {
            holder.setText(R.id.tvFileTitle, item.title)
            holder.setText(R.id.tvFileDownLoadSummary, getString(R.string.yx_ti, item.total_num))
            val ivDownLoadStatus = holder.getView<ImageView>(R.id.ivDownLoadStatus)
            ivDownLoadStatus.setImageResource(if (item.isComplete) R.drawable.ic_off_yes else R.drawable.ic_off_no)
            // holder.adapterPosition is read when the icon is tapped, so it reflects the row's
            // position at tap time. Taps on complete rows do nothing.
            ivDownLoadStatus.clickNoRepeat {
                if (!item.isComplete)
                    onDownLoadClick.invoke(holder.adapterPosition)
            }
            val ivFileDel = holder.getView<ImageView>(R.id.ivFileDel)
            if (item.isComplete) {
                ivFileDel.visible()
            } else {
                // INVISIBLE keeps the icon's space, so the layout does not shift between states.
                ivFileDel.visibility = View.INVISIBLE
            }
            ivFileDel.clickNoRepeat {
                // Deleting drops the stored JSON and clears the flag. The redraw hides the delete
                // icon and makes the status icon tappable again.
                mmkv.removeValueForKey(item.id.toString())
                item.isComplete = false
                notifyItemChanged(holder.adapterPosition)
            }
        }

        /**
         * This must be assigned before any status icon is tapped; initRv assigns it when it
         * attaches the adapter.
         */
        private lateinit var onDownLoadClick: (position: Int) -> Unit
        fun setOnDownLoadClickListener(onDownLoadClick: (position: Int) -> Unit) {
            this.onDownLoadClick = onDownLoadClick
        }
    }


}
