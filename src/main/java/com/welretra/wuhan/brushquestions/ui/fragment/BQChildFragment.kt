/*
 * Shows one category's chapters as a collapsible list up to three levels deep, with answered
 * counts, progress bars and a button that opens the answering screen. All list data reaches the
 * adapter through mViewModel.chapterSubject. Online it is fetched by category id. Offline it is
 * rebuilt from the cached HomeCategory JSON in mmkv, keeping only chapters that have their own
 * cached entry. The chapterSubject observer restores which top-level rows were expanded from map,
 * keyed by list index, and setRecyclerVisible writes that map on each toggle. When the network
 * returns, cached favorites, wrong answers and answered offline sessions are uploaded; each
 * success observer asks the parent BQFragment to refresh, and the answer observer clears the
 * offline answer store first.
 */
package com.welretra.wuhan.brushquestions.ui.fragment

import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.visible
import me.hgj.mvvmhelper.ext.logMessage
import me.hgj.mvvmhelper.ext.showToast
import me.hgj.mvvmhelper.ext.setupLinearLayout
import me.hgj.mvvmhelper.ext.msg
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.appViewModel
import com.welretra.wuhan.brushquestions.app.base.BaseNewFragment
import com.welretra.wuhan.brushquestions.app.database.OfflineDataBase
import com.welretra.wuhan.brushquestions.app.ext.getImage
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.data.response.ChapterRealQuestions
import com.welretra.wuhan.brushquestions.data.response.ChildlistX
import com.welretra.wuhan.brushquestions.data.response.HomeCategory
import com.welretra.wuhan.brushquestions.data.response.OfflineAnswerBean
import com.welretra.wuhan.brushquestions.data.response.Tree
import com.welretra.wuhan.brushquestions.databinding.FragmentBQChildBinding
import com.welretra.wuhan.brushquestions.ui.activity.BrushQuestionsActivity
import com.welretra.wuhan.brushquestions.ui.viewmodel.BQViewModel
import me.hgj.mvvmhelper.net.manager.NetState
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.util.NetworkUtil
import rxhttp.wrapper.utils.GsonUtil
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.toColor

/**
 * Must be hosted inside a BQFragment, since three observers cast parentFragment to it and the cast
 * throws otherwise.
 */
class BQChildFragment : BaseNewFragment<BQViewModel, FragmentBQChildBinding>() {

    /**
     * Category id from the DATA_KEY argument. Online it is the id fetched; offline it is matched
     * among the children of the parentId category.
     */
    private var cateId = 0 //接收传递过来的ID
    /**
     * Id of the top-level HomeCategory entry, used only offline to find the category that holds
     * cateId.
     */
    private var parentId = 0 //接收传递过来的ID

    ////标签页的map 接收当前所有选中view的position ---根据position获取adapter的每个viewholder
    val map = HashMap<Int, Boolean>()

    /**
     * Created on first access; initView attaches it to rvBQChild.
     */
    private val adapter by lazy {
        MyAdapter()
    }


    companion object {
        /**
         * The argument keys are crossed with the parameter order: cateId goes under DATA_KEY and
         * parentId under PARENT_ID, the same keys that onCreateView and refreshById use.
         */
        fun newInstance(
            parentId: Int,
            cateId: Int
        ): BQChildFragment {
            val args = Bundle()
            args.putInt("DATA_KEY", cateId)
            args.putInt("PARENT_ID", parentId)
            val fragment = BQChildFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Read on every view creation, so ids that refreshById stored in the arguments before the
        // view existed take effect here; without arguments both ids stay 0.
        arguments?.let {
            cateId = it.getInt("DATA_KEY")
            parentId = it.getInt("PARENT_ID")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLoadingView(): View {
        return mViewBind.rvBQChild


    }

    override fun initView(savedInstanceState: Bundle?) {


        mViewBind.rvBQChild.run {
            setupLinearLayout()
            adapter = this@BQChildFragment.adapter
        }
        // Shown whenever the adapter's list is empty, for example when, offline, nothing under
        // cateId has cached data.
        this.adapter.setEmptyView(R.layout.layout_empty)
        initListener()

    }


    override fun onLoadRetry() {
        super.onLoadRetry()
        getData(parentId, cateId)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from another screen shows current counts.
        getData(parentId, cateId)
    }

    /**
     * Online, the view model fetches and a failure only shows a toast. Offline, the same LiveData
     * is filled by hand from cache. Both paths therefore end in the chapterSubject observer in
     * initListener.
     */
    private fun getData(parentId: Int, cateId: Int) {
        if (NetworkUtil.isConnected()) {
            mViewModel.chapterSubject(cateId) {
                it.msg.showToast()
            }
        } else {
            //断网情况下获取缓存树形结构格式问题数据
            val json = mmkv.decodeString("HomeCategory")
            // Without cached HomeCategory JSON nothing is posted, and the list keeps what it last
            // showed.
            json?.let { jsonStr ->
                val homeCategory = GsonUtil.fromJson(jsonStr, HomeCategory::class.java)
                // Two lookups: the top-level category whose id is parentId, then its child whose
                // id is cateId. If either is missing, the loop below adds nothing and an empty
                // list is posted.
                val child = homeCategory.category?.find { it.id == parentId }
                val subChild = child?.childlist?.find { it.id == cateId }
                val treeList = ArrayList<Tree>()
                subChild?.childlist?.forEach { chapterChildListBean ->
                    val cachedData =
                        mmkv.decodeString(chapterChildListBean.id.toString()) //获取指定类型ID的中间数据 --目前只需要查看有值就可以，不用获取其数据
                    // Only a null lookup drops a chapter; the cached value itself is not read.
                    if (cachedData != null) {
                        //构建成树形结构格式的数据
                        treeList.add(
                            Tree(
                                chapterChildListBean.childlist,
                                null,
                                chapterChildListBean.id,
                                0,
                                chapterChildListBean.name,
                                chapterChildListBean.pid,
                                chapterChildListBean.pid_level,
                                chapterChildListBean.pid_path,
                                chapterChildListBean.spacer,
                                chapterChildListBean.subject_rows,
                                chapterChildListBean.answered_rows
                            )
                        )
                    }
                }
                // Only tree_list is filled and the other fields are left empty or null. Setting
                // the value makes the observer in initListener rebuild the list.
                mViewModel.chapterSubject.value =
                    ChapterRealQuestions(
                        "", null, null, treeList
                    )
            }
        }


    }

    private fun initListener() {
        //获取章节题库回调监听
        mViewModel.chapterSubject.observe(this) {
            it?.run {
                // Indices match map's keys because setRecyclerVisible stores top-level adapter
                // positions, which equal indices in tree_list. Example: if row 2 was expanded,
                // map[2] is true and the third tree starts expanded; rows never toggled start
                // collapsed.
                it.tree_list.forEachIndexed { index, tree ->
                    tree.isRecyclerViewVis = map[index] ?: false
                }
                // Replaces the whole list, so every row is rebound and its nested lists are
                // rebuilt.
                adapter.setNewInstance(it.tree_list)
            }

        }

        //进行批量提交回调监听 --成功删除所有离线的数据
        mViewModel.submitWholeExamAnswer.observe(this) {
            //删除所有数据
            OfflineDataBase.removeAnswerList()
            (parentFragment as BQFragment).autoRefresh()
        }
        //同步我的收藏回调
        mViewModel.syncAllFavorite.observe(this) { //如果成功之后 获取所有收藏内容
            (parentFragment as BQFragment).autoRefresh()
        }
        //同步我的错题回调
        mViewModel.syncAllWrongSubject.observe(this) {
            (parentFragment as BQFragment).autoRefresh()
        }
    }


    //网络状态发生了变化
    override fun onNetworkStateChanged(netState: NetState) {
        super.onNetworkStateChanged(netState)
        // Nothing is done on disconnect; every step below runs again on each reconnect.
        if (netState.isConnected) {
            //同步收藏数据
            val favoriteJson = mmkv.decodeString("DATA_FAVORITE_KEY", "") ?: ""
            // Favorites and wrong answers are synced before the offline-answer checks below, so an
            // empty answer store does not skip them. Failures are only logged. An absent key sends
            // an empty string.
            mViewModel.syncAllFavorite(favoriteJson) { it.msg.logMessage() }

            //同步我的错题
            val wrongJson = mmkv.decodeString("DATA_WRONG_KEY", "") ?: ""
            mViewModel.syncAllWrongSubject(wrongJson) { it.msg.logMessage() }

            //进行离线答题的批量处理
            val allOfflineAnswerJson = OfflineDataBase.getAll()
            allOfflineAnswerJson.logMessage("onNetworkStateChanged")
            // The stored JSON is parsed into OfflineAnswerBean, a list type that is filtered
            // below.
            val offAnswerBean =
                GsonUtil.fromJson(allOfflineAnswerJson, OfflineAnswerBean::class.java)

            //1 为空的时候直接返回
            if (offAnswerBean == null || offAnswerBean.isEmpty()) return
            //2:过滤所有answer为空的数据
            val answered = offAnswerBean.filter { it.answer.isNotEmpty() }
            if (answered.isEmpty()) return  //如果过滤之后为空则直接返回
            //3: 正常提交过滤之后的所有数据
            val answeredBean = OfflineAnswerBean()
            // Only entries with a non-empty answer are copied into a fresh bean, so unanswered
            // entries are not sent. Example: of three stored entries where one has an empty
            // answer, two are submitted.
            answeredBean.addAll(answered)
            val answeredJson = GsonUtil.toJson(answeredBean)
            answeredJson.logMessage("onNetworkStateChanged")
            // On success, the observer in initListener calls OfflineDataBase.removeAnswerList and
            // refreshes the parent BQFragment. A failure is only logged, and nothing here removes
            // the stored answers.
            mViewModel.submitWholeExamAnswer(answeredJson) { it.msg.logMessage() }


        }

    }

    //刷新指定标签页 根据父类型ID 和子类型ID获取树形结构格式问题数据
    fun refreshById(parentId: Int, cateId: Int) {
        // Clearing map makes the new list start fully collapsed.
        this.parentId = parentId
        this.cateId = cateId
        map.clear()
        // A page not created yet takes the ids from its arguments and loads when it resumes.
        if (view == null) return arguments?.run { putInt("PARENT_ID", parentId); putInt("DATA_KEY", cateId) } ?: Unit
        // With a view present, the load runs now, using the new ids and the cleared map.
        getData(parentId, cateId)
    }

    /*******适配器类数据类*********/
    inner class MyAdapter :
        BaseQuickAdapter<Tree, BaseViewHolder>(R.layout.item_bq_child) {
        /**
         * Binds one top-level chapter. isNoCache can only become true offline, when mmkv has no
         * non-blank entry under the chapter id. It is handed to the nested adapters, so every
         * nested row shares the top-level value.
         */
        override fun convert(holder: BaseViewHolder, item: Tree) {
            var isNoCache = false
            if (!NetworkUtil.isConnected()) { //获取题目的中间存储数据:判空
                val jsonStr = mmkv.decodeString(item.id.toString())
                isNoCache = jsonStr.isNullOrBlank()
            }
            val cateAnswerListLast =
                OfflineDataBase.getCateAnswerListLast(item.id)
            // Online this uses the server count. Offline it uses the size of the answer list in
            // the latest offline record for this id, or 0 if there is none.
            val answeredNum = if (NetworkUtil.isConnected()) { //在线情况 取 接口返回的数据
                item.answered_rows
            } else { //离线情况 取 离线数据库的内容
                cateAnswerListLast?.answer?.size ?: 0
            }

            holder.setImageResource(
                R.id.ivBqChildRight,
                when {
                    // The first matching case wins: partly answered, then no cache, then the
                    // default. Example with subject_rows 20: answeredNum 5 gives ic_bq_child_coll,
                    // while 20 or 0 falls through to the cache check.
                    answeredNum > 0 && answeredNum != item.subject_rows -> R.drawable.ic_bq_child_coll
                    isNoCache -> R.drawable.ic_bq_child_edit1
                    else -> R.drawable.ic_bq_child_edit
                }
            )
            holder.setText(
                R.id.tvRows,
                this@BQChildFragment.getString(
                    R.string.rows,
                    answeredNum,
                    item.subject_rows
                )
            )

            val progressBar: ProgressBar = holder.getView(R.id.progressBar2)
            // Integer percent, with a guard for zero or negative totals. Example: 7 of 30 gives
            // 700 / 30 = 23.
            val progress = if (item.subject_rows <= 0) 0 else (answeredNum * 100 / item.subject_rows)
            progressBar.progress = progress

            // Only a total of exactly 0 is refused. The start position is answeredNum, reset to 0
            // once every question is answered: 5 of 20 passes 5, and 20 of 20 passes 0. The
            // chapter's own id string is passed as the offline name.
            holder.getImage(R.id.ivBqChildRight).clickNoRepeat {
                if (item.subject_rows == 0) {
                    "暂无有效的题目进行作答".showToast()
                    return@clickNoRepeat
                }
                //点击右侧的箭头图标发现,直接进入答题界面
                createExamById(
                    item.id,
                    isNoCache,
                    item.id.toString(),
                    if (answeredNum != item.subject_rows) answeredNum else 0,
                    item.name
                )
            }
            val tvSubject: TextView = holder.getView(R.id.tvSubject)
            tvSubject.run {
                text = item.name
                // Chapters without cached data are greyed out; online this cannot happen, since
                // isNoCache stays false.
                setTextColor(if (isNoCache) R.color.color_CCCCCC.toColor() else R.color.colorBlackGry.toColor())
            }
            //纵向的item
            val rvItem: RecyclerView = holder.getView(R.id.rvItem)
            rvItem.run {
                setupLinearLayout()

                // A new layout manager and adapter are set on each bind, so the nested list always
                // mirrors this item's childlist.
                val itemAdapter = ItemAdapter(isNoCache, item.id.toString())
                itemAdapter.setNewInstance(item.childlist as MutableList<ChildlistX>?)
                adapter = itemAdapter
                // Visibility comes from isRecyclerViewVis, which the chapterSubject observer set
                // from map.
                if (item.isRecyclerViewVis) { //内部 显示
                    visible()
                } else { //内部 隐藏
                    gone()
                }
            }
            //如果有下级 设置内容--然后回收下级
            item.childlist?.let {
                // Only rows with children get the toggle. Passing isChild false makes it record
                // state in map and swap the arrow and vLine.
                if (it.isNotEmpty()) {
                    //监听中间View的点击事件,对上级布局进行折叠隐藏
                    setRecyclerVisible(holder, rvItem, false)
                }

            }

        }

        //答题界面跳转取离线数据
        fun createExamById(
            examId: Int,
            isNoCache: Boolean,
            name: String,
            position: Int,
            title: String
        ) {
            // Offline without cache, the screen is not opened. Offline with cache, name is passed
            // as offlineName. Online, the screen is opened without a name.
            if (!NetworkUtil.isConnected()) { //离线情况
                if (!isNoCache) { //有中间缓存数据时才进入
                    BrushQuestionsActivity.goto(examId, false, true, offlineName = name)
                }
            } else {
                BrushQuestionsActivity.goto(examId, false, true)
            }
            // The stored position is 1-based. Both values are set on every call, including the offline case
            // with no cached data where no screen is opened.
            appViewModel.position.value = position + 1
            appViewModel.bqTitle.value = title

        }

        //第一层item的ViewHolder
        inner class ItemAdapter(
            private val isNoCache: Boolean, //中间保存的缓存数据
            private val name: String
        ) :
            BaseQuickAdapter<ChildlistX, BaseViewHolder>(
                R.layout.item_bq_child_item
            ) {
            /**
             * Binds a second-level entry with the same count, icon, click and progress rules as
             * the top level. It uses the ic_bq_child_edit_1 and ic_bq_child_edit_2 icons, and
             * isNoCache and name come from the top-level chapter.
             */
            override fun convert(holder: BaseViewHolder, item: ChildlistX) {

                val cateAnswerListLast =
                    OfflineDataBase.getCateAnswerListLast(item.id)

                val answeredNum = if (NetworkUtil.isConnected()) { //在线情况 取 接口返回的数据
                    item.answered_rows
                } else { //离线情况 取 离线数据库的内容
                    cateAnswerListLast?.answer?.size ?: 0
                }

                holder.setImageResource(
                    R.id.ivBqChildRight,
                    when {
                        answeredNum > 0 && answeredNum != item.subject_rows -> R.drawable.ic_bq_child_coll
                        isNoCache -> R.drawable.ic_bq_child_edit_1
                        else -> R.drawable.ic_bq_child_edit_2
                    }
                )
                //如果列表分级则着色方块 展示 +对应点击
                if (item.childlist == null || item.childlist.isEmpty()) {
                    // A leaf shows a plain dot. A row with children shows a plus, which
                    // setRecyclerVisible swaps for a minus when the row opens.
                    holder.setImageResource(R.id.ivDot, R.drawable.shape_dot)
                } else {
                    holder.setImageResource(R.id.ivDot, R.drawable.ic_child_add)
                }

                holder.getImage(R.id.ivBqChildRight).clickNoRepeat {
                    if (item.subject_rows == 0) {
                        "暂无有效的题目进行作答".showToast()
                        return@clickNoRepeat
                    }
                    // Opens the exam for this entry's own id, but passes the top-level chapter's
                    // id string as the offline name.
                    createExamById(
                        item.id,
                        isNoCache,
                        name,
                        if (answeredNum != item.subject_rows) answeredNum else 0,
                        item.name
                    )
                }

                holder.setText(
                    R.id.tvRows,
                    this@BQChildFragment.getString(
                        R.string.rows,
                        answeredNum,
                        item.subject_rows
                    )
                )


                val progressBar: ProgressBar = holder.getView(R.id.progressBar2)
                val tvSubject: TextView = holder.getView(R.id.tvSubject)
                tvSubject.run {
                    text = item.name
                    setTextColor(if (isNoCache) R.color.color_CCCCCC.toColor() else R.color.colorBlackGry.toColor())
                }
                //指定中间View的显示
                if (holder.adapterPosition == this.itemCount - 1) {
                    // Hides the connector line on the last row of this nested list.
                    holder.getView<View>(R.id.vLine1).gone()
                }

                val progress = if (item.subject_rows <= 0) 0 else (answeredNum * 100 / item.subject_rows)
                progressBar.progress = progress
                //纵向的item
                val rvItem: RecyclerView = holder.getView(R.id.rvItem)
                // Unlike the top level, visibility is not set here, so the list starts as the
                // layout defines it and its open state is not kept in map.
                rvItem.run {
                    setupLinearLayout()

                    val itemAdapter = Item1Adapter(isNoCache, name)
                    itemAdapter.setNewInstance(item.childlist as MutableList<ChildlistX>?)
                    adapter = itemAdapter
                }
                //如果有下级 设置内容--然后回收下级
                item.childlist?.let {
                    // Passing isChild true makes a toggle swap only the dot icon; nothing is
                    // recorded.
                    if (it.isNotEmpty()) {
                        //监听View的点击事件
                        setRecyclerVisible(holder, rvItem, true)
                    }
                }
            }
        }

        //第二层item的ViewHolder
        inner class Item1Adapter(
            private val isNoCache: Boolean,
            private val name: String
        ) :
            BaseQuickAdapter<ChildlistX, BaseViewHolder>(
                R.layout.item_bq_child_item2
            ) {
            /**
             * Binds a third-level entry with the same rules as ItemAdapter, except that no nested
             * adapter is attached here.
             */
            override fun convert(holder: BaseViewHolder, item: ChildlistX) {

                val cateAnswerListLast =
                    OfflineDataBase.getCateAnswerListLast(item.id)
                val answeredNum = if (NetworkUtil.isConnected()) { //在线情况 取 接口返回的数据
                    item.answered_rows
                } else { //离线情况 取 离线数据库的内容
                    cateAnswerListLast?.answer?.size ?: 0
                }
                holder.setImageResource(
                    R.id.ivBqChildRight, when {
                        answeredNum > 0 && answeredNum != item.subject_rows -> R.drawable.ic_bq_child_coll
                        isNoCache -> R.drawable.ic_bq_child_edit_1

                        else -> R.drawable.ic_bq_child_edit_2
                    }
                )
                //如果列表分级则着色方块 展示 +对应点击
                if (item.childlist == null || item.childlist.isEmpty()) {
                    holder.setImageResource(R.id.ivDot, R.drawable.shape_dot)
                } else {
                    holder.setImageResource(R.id.ivDot, R.drawable.ic_child_add)
                }

                holder.setText(
                    R.id.tvRows,
                    this@BQChildFragment.getString(
                        R.string.rows,
                        answeredNum,
                        item.subject_rows
                    )
                )

                val progressBar: ProgressBar = holder.getView(R.id.progressBar2)
                val tvSubject: TextView = holder.getView(R.id.tvSubject)
                tvSubject.run {
                    text = item.name
                    setTextColor(if (isNoCache) R.color.color_CCCCCC.toColor() else R.color.colorBlackGry.toColor())
                }
                val progress = if (item.subject_rows <= 0) 0 else (answeredNum * 100 / item.subject_rows)
                progressBar.progress = progress


                holder.getImage(R.id.ivBqChildRight).clickNoRepeat {
                    if (item.subject_rows == 0) {
                        "暂无有效的题目进行作答".showToast()
                        return@clickNoRepeat
                    }
                    createExamById(
                        item.id,
                        isNoCache,
                        name,
                        if (answeredNum != item.subject_rows) answeredNum else 0,
                        item.name
                    )

                }

                //3 如果childlist的不为空 则开启隐藏功能和item点击
                item.childlist?.let {
                    if (it.isNotEmpty()) {
                        // The toggle targets the rvItem found in this row's own layout.
                        setRecyclerVisible(holder, holder.getView(R.id.rvItem), true)
                    }
                }
            }
        }

        /**
         * The whole row becomes the toggle. Each click flips the list's visibility; a top-level row
         * records the new state under its adapter position, which initListener reads back.
         */
        fun setRecyclerVisible(
            holder: BaseViewHolder,
            recyclerView: RecyclerView,
            isChild: Boolean
        ) {
            // The listener captures holder and reads adapterPosition at click time, so the key
            // written to map is the row's current position.
            holder.itemView.clickNoRepeat {
                if (recyclerView.visibility == View.VISIBLE) {
                    recyclerView.gone()
                    if (!isChild) map[holder.adapterPosition] = false
                    if (!isChild) {
                        holder.getView<View>(R.id.vLine).gone()
                        holder.setImageResource(R.id.imageView, R.drawable.ic_bq_item_close)
                    } else {
                        holder.setImageResource(R.id.ivDot, R.drawable.ic_child_add)
                    }


                } else {
                    recyclerView.visible()
                    if (!isChild) map[holder.adapterPosition] = true
                    if (!isChild) {
                        holder.getView<View>(R.id.vLine).visible()
                        holder.setImageResource(R.id.imageView, R.drawable.ic_bq_item_open)
                    } else {
                        holder.setImageResource(R.id.ivDot, R.drawable.ic_child_minus)
                    }

                }
            }
        }

        //设置progressBar的进度颜色
        fun setProgressColor(progressBar: ProgressBar, color: Int) {
            // Requires the bar's progress drawable to be a LayerDrawable; the cast throws
            // otherwise.
            val layerDrawable = progressBar.progressDrawable as LayerDrawable
            val drawable = GradientDrawable().apply {
                // A very large radius, converted from dp to pixels and truncated to whole pixels,
                // fully rounds both ends of the fill.
                cornerRadius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5000f, appContext.resources.displayMetrics
                ).toInt().toFloat()
                // color is a resource id and is resolved through toColor.
                setColor(color.toColor())
            }
            // Replaces the progress layer with a ClipDrawable that reveals the fill from the start
            // edge in proportion to the bar's progress.
            layerDrawable.setDrawableByLayerId(
                android.R.id.progress, ClipDrawable(
                    drawable, Gravity.START, ClipDrawable.HORIZONTAL
                )
            )
        }
    }





}
