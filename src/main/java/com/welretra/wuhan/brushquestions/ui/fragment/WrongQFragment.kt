/*
 * Shows a three-level list of subjects for either wrong-answer review or collected questions,
 * chosen by the isErrorOnly argument, and starts a question session when a row's right-hand icon
 * is tapped. The current category can come from appViewModel.subject, from the SubjectListActivity
 * result, or from mmkv. Each source writes cateId and cateName back to mmkv and reloads through
 * onLoadRetry, which calls loadList to ask BQViewModel for the matching list. onRequestSuccess
 * observes getWrongSubjectList and replaces MyAdapter's data with the result. launcher is
 * registered in onAttach, so it exists before the switch-subject click in initListener tries to
 * launch it.
 */
package com.welretra.wuhan.brushquestions.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.appViewModel
import com.welretra.wuhan.brushquestions.app.base.BaseNewFragment
import com.welretra.wuhan.brushquestions.app.event.AppSubCate
import com.welretra.wuhan.brushquestions.app.ext.getImage
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.app.ext.showBottomDialog
import com.welretra.wuhan.brushquestions.data.response.Category
import com.welretra.wuhan.brushquestions.data.response.ChildlistX
import com.welretra.wuhan.brushquestions.data.response.SimpleDataBean
import com.welretra.wuhan.brushquestions.data.response.Tree
import com.welretra.wuhan.brushquestions.databinding.FragmentWrongQBinding
import com.welretra.wuhan.brushquestions.ui.activity.BrushQuestionsActivity
import com.welretra.wuhan.brushquestions.ui.activity.SubjectListActivity
import com.welretra.wuhan.brushquestions.ui.viewmodel.BQViewModel
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.setupLinearLayout
import me.hgj.mvvmhelper.ext.showToast
import me.hgj.mvvmhelper.ext.visible

class WrongQFragment : BaseNewFragment<BQViewModel, FragmentWrongQBinding>() {
    /**
     * Int flag read from the arguments and passed unchanged to both list requests and to
     * appViewModel.only_today.
     */
    private var isOnlyToday = 0

    private var cateName = ""
    /**
     * Current category id; it stays 0 until a subject arrives from appViewModel.subject or from
     * the activity result.
     */
    var cateId = 0
    /**
     * Selects the wrong-answer request over the collected one, shows the filter button, and picks
     * the icons and the mode argument (2 or 1) used by the adapters.
     */
    private var isErrorOnly = false
    /**
     * Set to true when the subject picker is launched and back to false when a question session
     * starts.
     */
    var isSwitchSubject = false
    private val adapter: MyAdapter by lazy { MyAdapter() }
    /**
     * Stays null until onAttach runs; the ?. call in the click handler launches nothing while it
     * is null.
     */
    internal var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Minimum wrong-answer count sent with the wrong-list request, where 0 means no filter;
     * createExamById also copies it to appViewModel.error_num.
     */
    internal var errorNum = 0

    /**
     * Rows of the filter bottom dialog: index 0 is a header row, and positions 1 to 4 map to
     * errorNum 0, 2, 4 and 6 in initListener.
     */
    val list =
        arrayListOf(
            SimpleDataBean("错误次数", "", false),
            SimpleDataBean("全部", "", true),
            SimpleDataBean("错两次以上", "", false),
            SimpleDataBean("错四次以上", "", false),
            SimpleDataBean("错六次以上", "", false)
        )

    /**
     * id_string of the most recently loaded result, replaced on every delivery.
     */
    var idString = ""

    /**
     * The intent carries the current parent id from mmkv "PARENT_ID" under DATA_KEY, and the
     * picked Category comes back to the launcher callback registered in onAttach.
     */
    internal fun createIntent(): Intent {
        val intent = Intent(requireActivity(), SubjectListActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("DATA_KEY", mmkv.decodeInt("PARENT_ID"))//目前父类ID
        intent.putExtras(bundle)
        return intent
    }

    private fun initCommon() {
        // Shows the last stored category name, or empty text when none is stored, before any
        // subject has been delivered.
        mViewBind.tvCurrentSubject.text = mmkv.decodeString("cate_name_key") ?: ""
        if (isErrorOnly) {
            mViewBind.tvWrongFilter.visible()
        } else {
            mViewBind.tvWrongFilter.gone()
        }
    }

    private fun initListener() {
        setOnclickNoRepeat(
            mViewBind.tvSwitchSubject,
            mViewBind.tvWrongFilter
        ) {
            // setOnclickNoRepeat sends both views to this single handler, so the branch is chosen
            // by comparing the clicked view.
            when (it) {
                mViewBind.tvSwitchSubject -> {
                    isSwitchSubject = true
                    launcher?.launch(createIntent())
                }

                mViewBind.tvWrongFilter -> {
                    showBottomDialog(list, true) { pos, _ ->
                        // 第0项为标题，其余项对应错误次数筛选
                        errorNum = when (pos) {
                            1 -> {
                                0
                            }

                            2 -> {
                                2
                            }

                            3 -> {
                                4
                            }

                            4 -> {
                                6
                            }

                            else -> {
                                errorNum
                            }
                        }
                        loadList()
                    }
                }
            }
        }

        // The current subject is applied at once if it is already set, and the observer below
        // applies later ones; both update the same fields and mmkv keys and trigger a reload.
        appViewModel.subject.value?.let {
            cateId = it.cateId
            cateName = it.cateName
            mViewBind.tvCurrentSubject.text = cateName
            mmkv.encode("cate_id_key", cateId)
            mmkv.encode("cate_name_key", cateName)
            onLoadRetry()
        }
        appViewModel.subject.observe(this@WrongQFragment) {
            cateId = it.cateId
            cateName = it.cateName
            mViewBind.tvCurrentSubject.text = cateName
            mmkv.encode("cate_id_key", cateId)
            mmkv.encode("cate_name_key", cateName)
            onLoadRetry()
        }
    }

    private fun initRv() = mViewBind.run {
        rvWrong.setupLinearLayout()
        // The empty view is inflated without a parent, and tapping it retries the load.
        adapter.setEmptyView(layoutInflater.inflate(R.layout.layout_empty, null).also {
            it.clickNoRepeat {
                onLoadRetry()
            }
        })
        rvWrong.adapter = adapter
    }

    /**
     * Publishes the newly picked category as the shared subject, combined with the parent name and
     * id stored in mmkv, and then shows it, stores it and reloads.
     */
    private fun setCurrentSubjectName() {
        appViewModel.subject.value = AppSubCate(
            mmkv.decodeString("PARENT_NAME") ?: "",
            mmkv.decodeInt("PARENT_ID"),
            cateName,
            cateId
        )
        mViewBind.tvCurrentSubject.text = cateName
        mmkv.encode("cate_id_key", cateId)
        mmkv.encode("cate_name_key", cateName)
        onLoadRetry()
    }

    /**
     * Missing arguments leave the defaults 0 and false in place. initCommon must run after they
     * are read because it depends on isErrorOnly.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            isOnlyToday = it.getInt("isOnlyToday")
            isErrorOnly = it.getBoolean("isErrorOnly")
        }
        initCommon()
        initListener()
        initRv()
    }

    /** 加载列表数据*/
    fun loadList() {
        if (isErrorOnly) {
            mViewModel.getWrongSubjectList(
                cateId, isOnlyToday, errorNum
            )
        } else {
            mViewModel.getCollectSubjectList(
                cateId,
                isOnlyToday
            )
        }
    }

    override fun getLoadingView(): View = mViewBind.rvWrong

    /**
     * Every subject change and every tap on the empty view passes through here to reload.
     */
    override fun onLoadRetry() {
        super.onLoadRetry()
        loadList()
    }

    /**初始化观察者监听事件*/
    override fun onRequestSuccess() {
        super.onRequestSuccess()
        // Clears any old rows before setList so that the list shows only the latest tree_list.
        mViewModel.getWrongSubjectList.observe(this) {
            it?.let { bean ->
                if (adapter.data.isNotEmpty()) adapter.data.clear()
                idString = bean.id_string
                adapter.setList(bean.tree_list)
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The launcher is registered in onAttach because a result launcher has to be registered
        // before the fragment is created.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                val intent = result.data
                intent?.let {
                    // Takes the picked category's name and id, then publishes and loads it through
                    // setCurrentSubjectName.
                    val category = it.getSerializableExtra("DATA_KEY") as Category
                    cateName = category.name
                    cateId = category.id
                    setCurrentSubjectName()
                }
            }
        }
    }

    companion object {
        /**
         * The flags are stored in the arguments so that initView can read them back.
         */
        fun newInstance(isErrorOnly: Boolean, isOnlyToday: Int) =
            WrongQFragment().apply {
                arguments = Bundle().apply {
                    putInt("isOnlyToday", isOnlyToday)
                    putBoolean("isErrorOnly", isErrorOnly)
                }
            }
    }

    /**
     * Three nested levels: Tree rows hold ChildlistX rows, which hold ChildlistX rows too. Each
     * level builds its own adapter on every bind.
     */
    inner class MyAdapter :
        BaseQuickAdapter<Tree, BaseViewHolder>(R.layout.item_bq_child) {
        /**
         * Binds a top-level Tree row: its progress text and bar, a start icon, and a nested
         * ItemAdapter for its childlist.
         */
        override fun convert(holder: BaseViewHolder, item: Tree) {
            val rows = item.answered_rows
            holder.setText(
                R.id.tvRows,
                getString(R.string.rows, rows, item.subject_rows)
            )
            val progressBar = holder.getView<ProgressBar>(R.id.progressBar2)
            // Integer percent, e.g. 3 answered of 8 gives 3*100/8 = 37; a row with no questions
            // shows 0 instead of dividing by zero.
            progressBar.progress =
                if (item.subject_rows <= 0) 0 else (rows * 100 / item.subject_rows)
            holder.getImage(R.id.ivBqChildRight).clickNoRepeat {
                if (item.subject_rows == 0) {
                    "暂无有效的题目进行作答".showToast()
                } else {
                    // The answered count is passed as the position, and createExamById adds one to
                    // it.
                    createExamById(item.id, item.name, rows)
                }
            }
            // The icon changes once any row has been answered.
            holder.setImageResource(
                R.id.ivBqChildRight,
                if (rows > 0) R.drawable.ic_bq_child_coll else R.drawable.ic_bq_child_edit
            )
            holder.setText(R.id.tvSubject, item.name)
            val rv = holder.getView<RecyclerView>(R.id.rvItem)
            rv.setupLinearLayout()
            // A new adapter is created on every bind, and childlist is cast to a MutableList for
            // setNewInstance.
            val adapter = ItemAdapter()
            adapter.setNewInstance(item.childlist as MutableList<ChildlistX>?)
            rv.adapter = adapter
            item.childlist?.let {
                // Only rows with children become tappable; isChild false makes the toggle switch
                // vLine and imageView instead of the dot.
                if (it.isNotEmpty()) setRecyclerVisible(holder, rv, false)
            }
        }


        /**
         * Starts BrushQuestionsActivity with mode 2 for wrong answers or 1 for collected ones,
         * then publishes the filters, the title and the resume position to appViewModel; e.g. 5
         * answered rows give position 6.
         */
        fun createExamById(id: Int, name: String, position: Int) {
            isSwitchSubject = false
            BrushQuestionsActivity.goto(id, false, true, if (isErrorOnly) 2 else 1)
            appViewModel.only_today.setValue(isOnlyToday)
            appViewModel.error_num.setValue(errorNum)
            appViewModel.bqTitle.setValue(name)
            appViewModel.position.setValue(position.plus(1))
        }


        inner class ItemAdapter :
            BaseQuickAdapter<ChildlistX, BaseViewHolder>(R.layout.item_wrong_or_collect) {
            /**
             * Binds a second-level row with a dot that marks leaves or expandable rows, a mode
             * icon, a question count, and a nested Item1Adapter.
             */
            override fun convert(holder: BaseViewHolder, item: ChildlistX) {
                val rows = item.answered_rows
                holder.setImageResource(
                    R.id.ivBqChildRight,
                    if (rows > 0) R.drawable.ic_bq_child_coll else R.drawable.ic_bq_child_edit_2
                )
                // A leaf shows a plain dot, and a row with children shows the plus icon.
                holder.setImageResource(
                    R.id.ivDot,
                    if (item.childlist.isNullOrEmpty()) R.drawable.shape_dot else R.drawable.ic_child_add
                )
                holder.getImage(R.id.ivBqChildRight).clickNoRepeat {
                    if (item.subject_rows == 0) {
                        "暂无有效的题目进行作答".showToast()
                    } else {
                        createExamById(item.id, item.name, rows)
                    }
                }
                holder.setImageResource(
                    R.id.ivWrongOrCollect,
                    if (isErrorOnly) R.drawable.ic_error_num else R.drawable.ic_collect
                )
                holder.setText(
                    R.id.tvRows,
                    getString(R.string.x_ti, item.subject_rows)
                )
                holder.setText(R.id.tvSubject, item.name)
                val rv = holder.getView<RecyclerView>(R.id.rvItem)
                rv.setupLinearLayout()
                val adapter = Item1Adapter()
                adapter.setNewInstance(item.childlist as MutableList<ChildlistX>?)
                rv.adapter = adapter
                // Hides the divider only on the last row of this nested list.
                if (holder.adapterPosition == itemCount - 1) holder.getView<View>(R.id.vLine1).gone()
                item.childlist?.let {
                    if (it.isNotEmpty()) setRecyclerVisible(holder, rv, true)
                }
            }
        }

        inner class Item1Adapter :
            BaseQuickAdapter<ChildlistX, BaseViewHolder>(R.layout.item_wrong_or_collect2) {
            /**
             * Binds a third-level row in the same way as ItemAdapter, but its own rvItem is given
             * no adapter here.
             */
            override fun convert(holder: BaseViewHolder, item: ChildlistX) {
                val rows = item.answered_rows
                holder.setImageResource(
                    R.id.ivBqChildRight,
                    if (rows > 0) R.drawable.ic_bq_child_coll else R.drawable.ic_bq_child_edit_2
                )
                holder.setImageResource(
                    R.id.ivDot,
                    if (item.childlist.isNullOrEmpty()) R.drawable.shape_dot else R.drawable.ic_child_add
                )
                holder.setText(
                    R.id.tvRows,
                    getString(R.string.x_ti, item.subject_rows)
                )
                holder.setImageResource(
                    R.id.ivWrongOrCollect,
                    if (isErrorOnly) R.drawable.ic_error_num else R.drawable.ic_collect
                )
                holder.setText(R.id.tvSubject, item.name)

                holder.getImage(R.id.ivBqChildRight).clickNoRepeat {
                    if (item.subject_rows == 0) {
                        "暂无有效的题目进行作答".showToast()
                    } else {
                        createExamById(item.id, item.name, rows)
                    }
                }
                item.childlist?.let {
                    // Rows with children still get the expand toggle on their rvItem.
                    if (it.isNotEmpty()) setRecyclerVisible(holder, holder.getView(R.id.rvItem), true)
                }
            }
        }

        /**
         * Replaces the row's click listener with a toggle that reads the list's current
         * visibility. With isChild true it swaps the dot between plus and minus; with false it
         * shows or hides vLine and swaps the open and close arrow.
         */
        fun setRecyclerVisible(holder: BaseViewHolder, recyclerView: RecyclerView, isChild: Boolean) {
            holder.itemView.clickNoRepeat {
                // 点击条目时展开或收起子列表
                when {
                    recyclerView.visibility == View.VISIBLE -> {
                        recyclerView.gone()
                        if (isChild) {
                            holder.setImageResource(
                                R.id.ivDot,
                                R.drawable.ic_child_add
                            )
                        } else {
                            holder.getView<View>(R.id.vLine).gone()
                            holder.setImageResource(
                                R.id.imageView,
                                R.drawable.ic_bq_item_close
                            )
                        }
                    }
                    else -> {
                        recyclerView.visible()
                        if (isChild) {
                            holder.setImageResource(
                                R.id.ivDot,
                                R.drawable.ic_child_minus
                            )
                        } else {
                            holder.getView<View>(R.id.vLine).visible()
                            holder.setImageResource(
                                R.id.imageView,
                                R.drawable.ic_bq_item_open
                            )
                        }
                    }
                }
            }
        }
    }
}
