/*
 * Lists one category of offline exam papers and lets the user download a paper's content into MMKV
 * storage or delete it again. initView reads the category id stored by newInstance, sets up the
 * RecyclerView and asks the view model for the first page. List pages and download results arrive
 * through LiveData observed in onRequestSuccess. Each item's isComplete flag holds its download
 * state: it is set from MMKV when a page arrives and after a download, and cleared on delete, and
 * the adapter draws its icons from it. Refresh, empty and error handling go through the refresh
 * layout of the hosting OffLineCloudActivity.
 */
package com.welretra.wuhan.brushquestions.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.dp
import me.hgj.mvvmhelper.ext.handleEmpty
import me.hgj.mvvmhelper.ext.handleError
import me.hgj.mvvmhelper.ext.showToast
import me.hgj.mvvmhelper.ext.setupLinearLayout
import me.hgj.mvvmhelper.ext.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.base.BaseNewFragment
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.app.ext.showCommonDialogExt
import com.welretra.wuhan.brushquestions.data.response.OfflineListBeanX
import com.welretra.wuhan.brushquestions.databinding.FragmentOffLine2Binding
import com.welretra.wuhan.brushquestions.ui.activity.OffLineCloudActivity
import com.welretra.wuhan.brushquestions.ui.viewmodel.OffLineViewModel
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.util.NetworkUtil
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.util.decoration.DividerOrientation
import rxhttp.wrapper.utils.GsonUtil

class OffLine2Fragment : BaseNewFragment<OffLineViewModel, FragmentOffLine2Binding>() {
    companion object {
        /**
         * The category travels in the arguments under "cate_id_key"; a fragment built without it
         * reads 0 and never requests a list.
         */
        fun newInstance(cateId: Int): OffLine2Fragment {
            val args = Bundle()
            args.putInt("cate_id_key", cateId)
            val fragment = OffLine2Fragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var cateId = 0
    private val myAdapter: MyAdapter by lazy { MyAdapter() }
    override fun getLoadingView(): View {
        return mViewBind.homeRv
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing key and missing arguments both give 0.
        cateId = arguments?.getInt("cate_id_key") ?: 0
        initRv()
        getList(true, cateId)
    }

    private fun getList(isRefresh: Boolean, cateId: Int) {
        // Category 0 means no category, so nothing is requested and the list stays empty.
        if (cateId == 0) return
        mViewModel.offlineCloudList(isRefresh, cateId)
    }


    /**
     * Retry reloads the first page of the same category.
     */
    override fun onLoadRetry() {
        super.onLoadRetry()
        getList(true, cateId)
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        // The fragment is the lifecycle owner, so updates stop reaching this observer once the
        // fragment is destroyed.
        mViewModel.offlineCloudList.observe(this) {
            it?.let { response ->
                // an item counts as downloaded when its cached content is stored under its id
                for (item in response.list) {
                    val cached = mmkv.decodeString(item.id.toString())
                    // A missing or blank stored value leaves the item marked as not downloaded.
                    item.isComplete = cached?.isBlank() == false
                }
                (requireActivity() as OffLineCloudActivity).mViewBinding.listSmartRefresh.finishRefresh()
                myAdapter.setList(response.pageData)
            }
        }

        mViewModel.cacheOfflineCloud.observe(this) { bean ->
            bean?.exam?.let { exam ->
                val json = GsonUtil.toJson(bean)
                // The whole bean is stored as JSON under the exam id, the same key the list check
                // and the delete dialog use.
                mmkv.encode(exam.id.toString(), json)
                "下载完成".showToast()
                // The row saved is found by its id, whichever row was tapped last.
                val savedPos = myAdapter.data.indexOfFirst { item -> item.id == exam.id }
                // If the saved exam is not on the shown page, indexOfFirst returns -1 and only the
                // stored copy changes.
                if (savedPos >= 0) {
                    myAdapter.data[savedPos].isComplete = true
                    myAdapter.notifyItemChanged(savedPos)
                }
            }
        }
    }


    private fun initRv() {
        mViewBind.homeRv.apply {
            setupLinearLayout()
            divider {
                setColor(me.hgj.mvvmhelper.ext.getColorExt(R.color.my_bg))
                // Rows are separated by a 10dp gap in the my_bg colour.
                setDivider(10.dp)
                setOrientation(DividerOrientation.VERTICAL)
            }

            myAdapter.run {
                setOnDownLoadClickListener {
                    // When offline, no request is sent and the user only gets a toast.
                    if (!NetworkUtil.isConnected()) {
                        "下载失败，请检查网络".showToast()
                        return@setOnDownLoadClickListener
                    }
                    // The index comes from holder.adapterPosition in convert and is mapped to the
                    // item's id here.
                    mViewModel.cacheOfflineCloud(this.data[it].id)
                }
            }

            adapter = myAdapter
        }
    }

    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        super.onRequestEmpty(loadStatus)
        // The adapter and the activity's refresh layout both get the status, so the list and the
        // pull-to-refresh state are updated together.
        myAdapter.handleEmpty(
            loadStatus,
            (requireActivity() as OffLineCloudActivity).mViewBinding.listSmartRefresh
        )
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        myAdapter.handleError(
            loadStatus,
            (requireActivity() as OffLineCloudActivity).mViewBinding.listSmartRefresh
        )
    }


    inner class MyAdapter :
        BaseQuickAdapter<OfflineListBeanX, BaseViewHolder>(R.layout.item_off_line) {
        /**
         * setOnDownLoadClickListener must run before any row is tapped, or reading this lateinit
         * throws; initRv sets it before attaching the adapter.
         */
        private lateinit var onDownLoadClick: (Int) -> Unit

        override fun convert(holder: BaseViewHolder, item: OfflineListBeanX) {
            holder.setText(R.id.tvFileTitle, item.title)
                .setText(R.id.tvFileDownLoadSummary, getString(R.string.yx_ti, item.total_num))

            holder.getView<ImageView>(R.id.ivDownLoadStatus).run {
                setImageResource(if (item.isComplete) R.drawable.ic_off_yes else R.drawable.ic_off_no)
                clickNoRepeat {
                    // Taps on an already downloaded paper are ignored, so its content is not
                    // fetched again.
                    if (item.isComplete) return@clickNoRepeat
                    onDownLoadClick(holder.adapterPosition)
                }
            }
            holder.getView<ImageView>(R.id.ivFileDel).run {
                // the delete button is only shown for downloaded items
                if (item.isComplete) visible() else gone()
                clickNoRepeat {
                    val message = context.getString(R.string.ConfirmDelete, item.title)
                    // Only after confirmation is the stored JSON removed and the flag cleared;
                    // redrawing the row switches the icon back and hides the delete button.
                    this@OffLine2Fragment.showCommonDialogExt(message, onSubmit = {
                        mmkv.removeValueForKey(item.id.toString())
                        item.isComplete = false
                        notifyItemChanged(holder.adapterPosition)
                    })
                }
            }
        }

        fun setOnDownLoadClickListener(onDownLoadClick: (Int) -> Unit) {
            this.onDownLoadClick = onDownLoadClick
        }
    }
}
