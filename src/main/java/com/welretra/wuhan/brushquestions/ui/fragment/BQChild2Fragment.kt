package com.welretra.wuhan.brushquestions.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.appViewModel
import com.welretra.wuhan.brushquestions.app.base.BaseNewFragment
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.data.response.HistoryChild
import com.welretra.wuhan.brushquestions.data.response.HistorySubject
import com.welretra.wuhan.brushquestions.databinding.FragmentBQChild2Binding
import com.welretra.wuhan.brushquestions.ui.activity.BrushQuestionsActivity
import com.welretra.wuhan.brushquestions.ui.viewmodel.BQViewModel
import rxhttp.wrapper.utils.GsonUtil
import me.hgj.mvvmhelper.util.NetworkUtil
import me.hgj.mvvmhelper.ext.*
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

/**
 * Category list. When online it asks the view model for the data. When offline it rebuilds the
 * list from the "HomeList" JSON cached for its category and keeps only items that have their own cached entry.
 */
class BQChild2Fragment :
    BaseNewFragment<BQViewModel, FragmentBQChild2Binding>() {
    var cateId: Int = 0
    var parentId: Int = 0

    companion object {
        /**
         * cateId is stored under "DATA_KEY" and parentId under "PARENT_ID". onCreateView reads
         * them back under the same keys.
         */
        fun newInstance(parentId: Int, cateId: Int): BQChild2Fragment {
            val args = Bundle()
            val fragment = BQChild2Fragment()
            args.putInt("DATA_KEY", cateId)
            args.putInt("PARENT_ID", parentId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fields are filled before the view is built. A missing key reads as 0.
        arguments?.let {
            cateId = it.getInt("DATA_KEY")
            parentId = it.getInt("PARENT_ID")
        }
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    /**
     * The fields are overwritten first, so onLoadRetry and onResume repeat the latest request.
     */
    fun getList(parentId: Int, cateId: Int) {
        this.parentId = parentId
        this.cateId = cateId
        // A page not created yet takes the ids from its arguments and loads when it resumes.
        if (view == null) return arguments?.run { putInt("PARENT_ID", parentId); putInt("DATA_KEY", cateId) } ?: Unit
        if (!NetworkUtil.isConnected()) {
            // "HomeList<cateId>" holds the last list the observer in onRequestSuccess wrote for
            // this category.
            val data = mmkv.decodeString("HomeList$cateId")
            val cachedList = GsonUtil.fromJson(data, HistorySubject::class.java)?.list ?: listOf()
            val downloadedList = mutableListOf<HistoryChild>()
            cachedList.forEach {
                // An item is kept only if a string is stored under its id. That same key is passed
                // as offlineName on click.
                val cached = mmkv.decodeString("${it.id}")
                if (cached != null) {
                    downloadedList.add(it)
                }
            }
            // Setting the value fires the observer in onRequestSuccess, which writes this filtered
            // list back under "HomeList<cateId>".
            mViewModel.historySubject.value = HistorySubject(downloadedList)

            return
        }
        mViewModel.historySubject(cateId)

    }

    /****************************************************初始化*************************************************************************/

    //列表展示
    private val adapter by lazy { MyAdapter() }
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.rvBQChild.setupLinearLayout().divider {
            setColor(getColorExt(    R.color.colorXb_bg))
            setSize(2)
            orientation = DividerOrientation.VERTICAL

        }.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty)
        //列表item点击
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as HistoryChild
            if (NetworkUtil.isConnected()) {
                BrushQuestionsActivity.goto(data.id, false, false)
            }else{
                // When offline, the item id is passed as offlineName so the screen can read the
                // stored entry under that key.
                BrushQuestionsActivity.goto(data.id, false, false, offlineName = "${data.id}")
            }
            appViewModel.bqTitle.value = data.title

        }
    }



    /****************************************************请求接口*************************************************************************/
    //加载失败的时候
    override fun onLoadRetry() {
        super.onLoadRetry()
        getList(parentId, cateId)

    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        //接收数据
        mViewModel.historySubject.observe(this) { resp ->
            resp?.let {
                mmkv.encode("HomeList$cateId", GsonUtil.toJson(it))
                adapter.setNewInstance(it.list as MutableList<HistoryChild>)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment resumes, so the list is current after returning from a
        // question screen.
        getList(parentId, cateId)
    }

    /****************************************************内部类*************************************************************************/
    inner class MyAdapter :
        BaseQuickAdapter<HistoryChild, BaseViewHolder>(R.layout.item_bq_child2) {
        /**
         * Titles turn grey only when offline and the cached entry for the id is null or blank.
         * When online, isNoCache stays false. An empty right_percent shows "0.00%", and "85.5" shows
         * "85.5%".
         */
        override fun convert(holder: BaseViewHolder, item: HistoryChild) = holder.run {
            val connected = NetworkUtil.isConnected()
            var isNoCache = false
            if (!connected) {
                val cached = mmkv.decodeString("${item.id}")
               isNoCache = cached.isNullOrBlank()
            }
            //赋值
            setText(
                R.id.tvPercent,
                if (item.right_percent.isNullOrBlank()) "0.00%" else "${item.right_percent}" + "%"
            )
            val tvHistoryName = getView<TextView>(R.id.tvHistoryName)
            tvHistoryName.text = item.title
            // 设置颜色
            tvHistoryName.setTextColor(getColorExt(if (isNoCache) R.color.color_CCCCCC else R.color.colorBlackGry))
        }
    }

}
