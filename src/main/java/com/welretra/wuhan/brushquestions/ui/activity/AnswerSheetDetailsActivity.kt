/*
 * Shows a practice session's answer sheet as grids of numbered cells, each styled by whether the
 * question has an answer and whether it is multiple-choice. The MySheetDetails list and the
 * isResult/isChapter flags arrive through the intent built in goto, and initView reads them before
 * choosing a layout. Chapter mode fills one mixed grid; otherwise singles and multis go into two
 * separate grids. Tapping any cell returns MY_RESULT_INDEX with that item's subjectId, while
 * confirming the submit dialog returns MY_RESULT_OK; both then finish the screen.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.ext.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.app.ext.showCommonDialogExt
import com.welretra.wuhan.brushquestions.data.response.BqContentBean
import com.welretra.wuhan.brushquestions.data.response.MySheetDetails
import com.welretra.wuhan.brushquestions.databinding.ActivityAnswerSheetDetailsBinding
import com.welretra.wuhan.brushquestions.ui.viewmodel.BrushQuestionsViewModel
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat

class AnswerSheetDetailsActivity :
    BaseNewActivity<BrushQuestionsViewModel, ActivityAnswerSheetDetailsBinding>() {

    private val myAdapter by lazy { MyAdapter() }
    private val mySingleAdapter by lazy { MySingleAdapter() }
    private val myMultiAdapter by lazy { MyMultiAdapter() }
    /**
     * Replaced wholesale in initView by the list from the intent, so the initial empty list is
     * never displayed.
     */
    var mySheetDetails = arrayListOf<MySheetDetails>()
    private var isResult = false
    var isChapter = false
    /**
     * singleList and multiList are filled only by initRv, so in chapter mode both stay empty.
     */
    private val singleList = arrayListOf<MySheetDetails>()
    private val multiList = arrayListOf<MySheetDetails>()

    companion object {
        /**
         * Opens the sheet through the practice screen's launcher, so its results (-2 submit, -3 go
         * to a subject) come back to that screen.
         */
        fun goto(data: BqContentBean, act: BrushQuestionsActivity) {
            act.launchAct(
                Intent(act, AnswerSheetDetailsActivity::class.java)
                    .putParcelableArrayListExtra("DATA_KEY", act.getMyData())
                    .putExtra("isResult", act.isToAnswerResult)
                    .putExtra("isChapter", act.isChapter)
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack(getString(R.string.answerSheet)) { finish() }
        // The !! throws if the DATA_KEY extra is missing; goto always supplies it.
        mySheetDetails = intent?.extras?.getParcelableArrayList<MySheetDetails>("DATA_KEY")!!
        // getBoolean yields false for an absent key, so the ?. only guards against null extras.
        intent?.extras?.getBoolean("isResult")?.let {
            isResult = it
        }
        intent?.extras?.getBoolean("isChapter")?.let {
            isChapter = it
        }
        // In result mode both buttons are hidden, leaving cell taps and the toolbar back as the
        // only ways to close the screen.
        if (isResult) {
            mViewBinding.tvFinishUpJob.gone()
            mViewBinding.tvContinueToAnswer.gone()
        }
        if (isChapter) {
            initChapterRv()
        } else {
            initRv()
        }
        initListener()
    }

    private fun initListener() {
        // Both buttons share one listener, so the clicked view decides between simply closing and
        // asking to submit.
        setOnclickNoRepeat(mViewBinding.tvContinueToAnswer, mViewBinding.tvFinishUpJob) {
            if (it == mViewBinding.tvContinueToAnswer) {
                finish()
            } else {
                showCommonDialogExt(
                    "确定提交答卷吗？",
                    onSubmit = {
                        if (!isChapter && mySheetDetails.all { bean -> bean.myAnswer.isEmpty() }) {
                            Toast.makeText(this, "正确率清零", Toast.LENGTH_SHORT).show()
                        }
                        setResult(BrushQuestionsActivity.MY_RESULT_OK, Intent())
                        finish()
                    }
                )
            }
        }
    }

    //初始化单选多选题的RecyclerView
    private fun initRv() {
        mViewBinding.rvSingle.grid(7)
        // position indexes this adapter's filtered data, not mySheetDetails, so the subjectId must
        // be read from the adapter itself.
        mySingleAdapter.setOnItemClickListener { _, _, position ->
            goByPosition(mySingleAdapter.data[position].subjectId)
        }
        mViewBinding.rvSingle.adapter = mySingleAdapter
        mViewBinding.rvMulti.grid(7)
        myMultiAdapter.setOnItemClickListener { _, _, position ->
            goByPosition(myMultiAdapter.data[position].subjectId)
        }
        mViewBinding.rvMulti.adapter = myMultiAdapter
        // Partition keeps the original order within each group; for example, items [single, multi,
        // single] give singleList [0, 2] and multiList [1].
        mySheetDetails.forEach {
            if (it.multi) {
                multiList.add(it)
            } else {
                singleList.add(it)
            }
        }
        mySingleAdapter.setList(singleList)
        myMultiAdapter.setList(multiList)
        mViewBinding.rvCard.gone()
        mViewBinding.clContainer.visible()
    }

    //初始化章节的RecyclerView
    private fun initChapterRv() {

        mViewBinding.rvCard.grid(7)
        myAdapter.setOnItemClickListener { _, _, position ->
            goByPosition(myAdapter.data[position].subjectId)
        }

        //设置适配器
        myAdapter.setList(mySheetDetails)
        mViewBinding.rvCard.adapter = myAdapter
        mViewBinding.rvCard.visible()
        mViewBinding.clContainer.gone()
    }

    private fun goByPosition(subjectId: Int) {
        // The ImagePos extra carries the subjectId rather than a grid position, so the receiver
        // must resolve it to its own page.
        setResult(BrushQuestionsActivity.MY_RESULT_INDEX, Intent().apply {
            putExtra("ImagePos", subjectId)
        })
        finish()
    }

    inner class MyAdapter : BaseQuickAdapter<MySheetDetails, BaseViewHolder>(
        R.layout.item_card_details
    ) {
        /**
         * Four styles come from two checks: multi picks the multi shapes, and a myAnswer that is
         * not blank picks the answered variant. A whitespace-only answer counts as unanswered
         * here, while the check in initListener uses isEmpty.
         */
        override fun convert(holder: BaseViewHolder, item: MySheetDetails) {
            val tvNo = holder.getView<TextView>(R.id.tvNo)
            tvNo.setBackgroundResource(
                when {
                    item.multi -> {
                        if (item.myAnswer.isNotBlank()) {
                            R.drawable.shape_bg_yd_multi
                        } else {
                            R.drawable.shape_bg_wd_multi
                        }
                    }
                    else -> {
                        if (item.myAnswer.isNotBlank()) {
                            R.drawable.shape_bg_yd
                        } else {
                            R.drawable.shape_bg_wd
                        }
                    }
                }
            )
            // Labels use the item's own index, so the mixed grid keeps the session's global
            // numbering.
            tvNo.text = (item.index + 1).toString()
        }
    }

    inner class MySingleAdapter :
        BaseQuickAdapter<MySheetDetails, BaseViewHolder>(R.layout.item_card_details) {
        override fun convert(holder: BaseViewHolder, item: MySheetDetails) {
            val tvNo = holder.getView<TextView>(R.id.tvNo)
            // Numbering restarts in each grid; in the [single, multi, single] example, the lone
            // multi cell shows 1, not 2.
            tvNo.text = (holder.adapterPosition + 1).toString()
            (item.myAnswer.isNotBlank()).let {
                if (it) {
                    tvNo.setBackgroundResource(R.drawable.shape_bg_yd)
                } else {
                    tvNo.setBackgroundResource(R.drawable.shape_bg_wd)
                }
            }
        }
    }

    inner class MyMultiAdapter :
        BaseQuickAdapter<MySheetDetails, BaseViewHolder>(R.layout.item_card_details_multi) {
        override fun convert(holder: BaseViewHolder, item: MySheetDetails) {
            val tvNo = holder.getView<TextView>(R.id.tvNo)
            // Same per-grid numbering as MySingleAdapter; only the layout and the multi shape
            // resources differ.
            tvNo.text = (holder.adapterPosition + 1).toString()
            (item.myAnswer.isNotBlank()).let {
                if (it) {
                    tvNo.setBackgroundResource(R.drawable.shape_bg_yd_multi)
                } else {
                    tvNo.setBackgroundResource(R.drawable.shape_bg_wd_multi)
                }
            }
        }
    }
}
