/*
 * Shows the result of a finished answer session and routes the user back into
 * BrushQuestionsActivity to review, redo wrong questions, retry or open a single question.
 * initView reads a FinishExamBean from the intent, and initCommon and initRv then fill the summary
 * texts and two seven-column answer-card grids from it. Every navigation path first closes any
 * open BrushQuestionsActivity, mostly posts cached content from mmkv plus a reset position into
 * appViewModel, and then relaunches it with arguments taken from the bean. Leaving the screen
 * always goes through a confirmation dialog.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.os.Bundle
import android.widget.TextView
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.ext.showToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.appViewModel
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.getMyBackground
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.app.ext.showCommonDialogExt
import com.welretra.wuhan.brushquestions.app.ext.subZeroAndDot
import com.welretra.wuhan.brushquestions.data.response.BqContentBean
import com.welretra.wuhan.brushquestions.data.response.FinishExamBean
import com.welretra.wuhan.brushquestions.data.response.SubjectAnswer
import com.welretra.wuhan.brushquestions.data.response.SubjectAnswerDetail
import com.welretra.wuhan.brushquestions.databinding.ActivityAnswerResultBinding
import rxhttp.wrapper.utils.GsonUtil
import me.hgj.mvvmhelper.ext.finishActivity
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.util.NetworkUtil
import me.hgj.mvvmhelper.base.BaseViewModel

class AnswerResultActivity : BaseNewActivity<BaseViewModel, ActivityAnswerResultBinding>() {

    private val myAdapter by lazy { MyAdapter() }
    private val myMultiAdapter by lazy { MyMultiAdapter() }
    private lateinit var finishExamBean: FinishExamBean
    private var isAllRight = false
    private var isWhitePaper = false
    /**
     * The bean must be assigned before initCommon and initRv run, because both read the lateinit
     * field.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack(getString(R.string.AnswerResult)) { goBack() }
        // Requires a Serializable FinishExamBean under "DATA_KEY"; if the extra is absent the
        // non-null cast throws and the screen fails to open.
        finishExamBean = intent?.extras?.getSerializable("DATA_KEY") as FinishExamBean
        initCommon()
        initRv()
    }

    private fun initCommon() {
        mViewBinding.apply {
            // The percentage is truncated rather than rounded, so 87.6 is shown as 87.
            textView25.text = Math.floor(finishExamBean.right_percent).toInt().toString()
            tvResultScore.text =
                getString(R.string.Result_Score, subZeroAndDot(finishExamBean.my_score), finishExamBean.total_score)
            tvResultRightNum.text = getString(R.string.Result_Right_Num, finishExamBean.right_num, finishExamBean.total_num)
            tvResultErrorNum.text = getString(R.string.Result_Right_Num, finishExamBean.error_num, finishExamBean.total_num)
            // no question was answered at all
            isWhitePaper = finishExamBean.right_num + finishExamBean.error_num == 0
            // A blank paper also has zero errors, so isAllRight is true there too; the click
            // branches test isWhitePaper alongside or before isAllRight to keep the two apart.
            isAllRight = finishExamBean.error_num == 0
            // The section headers are hidden when their list is null or empty, matching the grids,
            // which then receive no items.
            if (finishExamBean.single == null || finishExamBean.single?.list.isNullOrEmpty()) {
                textView13.gone()
            }
            if (finishExamBean.multi == null || finishExamBean.multi?.list.isNullOrEmpty()) {
                textView131.gone()
            }
            // The four views share one handler dispatched by the when below, and the else branch
            // is reached only by tvReBack.
            setOnclickNoRepeat(
                tvAllParse,
                tvErrorOnly,
                tvErrorParse,
                tvReBack,
            ) onClick@{
                when (it) {
                    tvAllParse -> {
                        // Each branch follows the same order: close the running question screen,
                        // post the cached BQ_CONTENT and position 0 into appViewModel, then launch
                        // a new one. This means the new screen starts after the shared values are
                        // posted.
                        finishActivity(BrushQuestionsActivity::class.java)
                        appViewModel.bqContent.postValue(
                            GsonUtil.fromJson(mmkv.decodeString("BQ_CONTENT"), BqContentBean::class.java)
                        )
                        appViewModel.position.postValue(0)
                        BrushQuestionsActivity.goto(
                            finishExamBean.cardId,
                            false,
                            finishExamBean.isChapter,
                            -3,
                            if (!NetworkUtil.isConnected()) finishExamBean.offlineName else "",
                            useLocalContent = true
                        )
                    }
                    tvErrorParse -> {
                        // With right 0 and error 0 the blank-paper case skips this toast and opens
                        // the review with -3 instead of -2.
                        if (isAllRight && !isWhitePaper) {
                            "暂无错题".showToast()
                            return@onClick
                        }
                        finishActivity(BrushQuestionsActivity::class.java)
                        appViewModel.bqContent.postValue(
                            GsonUtil.fromJson(mmkv.decodeString("BQ_CONTENT"), BqContentBean::class.java)
                        )
                        appViewModel.position.postValue(0)
                        BrushQuestionsActivity.goto(
                            finishExamBean.cardId,
                            false,
                            finishExamBean.isChapter,
                            if (isWhitePaper) -3 else -2,
                            if (!NetworkUtil.isConnected()) finishExamBean.offlineName else "",
                            useLocalContent = true
                        )
                    }
                    tvErrorOnly -> {
                        // A blank paper has nothing to redo by error, so it falls back to a full
                        // retry.
                        if (isWhitePaper) {
                            reTry()
                            return@onClick
                        }
                        if (isAllRight) {
                            "暂无错题可刷".showToast()
                            return@onClick
                        }
                        finishActivity(BrushQuestionsActivity::class.java)
                        // Offline, the cached content is posted and reused. Online, neither
                        // content nor position is posted, and goto is called with only four
                        // arguments.
                        if (!NetworkUtil.isConnected()) {
                            appViewModel.bqContent.postValue(
                                GsonUtil.fromJson(mmkv.decodeString("BQ_CONTENT"), BqContentBean::class.java)
                            )
                            appViewModel.position.postValue(0)
                            BrushQuestionsActivity.goto(finishExamBean.cardId, true, finishExamBean.isChapter, -2,
                                if (!NetworkUtil.isConnected()) finishExamBean.offlineName else "",
                                useLocalContent = true
                            )
                        } else {
                            finishActivity(BrushQuestionsActivity::class.java)
                            BrushQuestionsActivity.goto(finishExamBean.cardId, true, finishExamBean.isChapter, -2)
                        }
                    }
                    else -> {
                        reTry()
                    }
                }
            }
        }
    }

    private fun initRv() {
        mViewBinding.rvSingle.apply {
            // Both grids use seven columns, and each item click passes its adapter position to
            // goByPosition.
            grid(7)
            myAdapter.apply {
                setOnItemClickListener { _, _, position ->
                    goByPosition(position)
                }
            }.also {
                adapter = it
            }
        }
        mViewBinding.rvMulti.apply {
            grid(7)
            myMultiAdapter.apply {
                setOnItemClickListener { _, _, position ->
                    goByPosition(position, true)
                }
            }.also {
                adapter = it
            }
        }
        myAdapter.setList(finishExamBean.single?.list)
        myMultiAdapter.setList(finishExamBean.multi?.list)
    }


    private fun goByPosition(position: Int, isMulti: Boolean = false) {
        // The position comes from the clicked adapter, so it indexes that adapter's own data list.
        val subjectId = if (isMulti) myMultiAdapter.data[position].subject_id else myAdapter.data[position].subject_id
        finishActivity(BrushQuestionsActivity::class.java)
        appViewModel.bqContent.postValue(
            GsonUtil.fromJson(mmkv.decodeString("BQ_CONTENT"), BqContentBean::class.java)
        )
        appViewModel.position.postValue(0)
        BrushQuestionsActivity.goto(
            finishExamBean.cardId,
            false,
            finishExamBean.isChapter,
            3 + subjectId,
            if (!NetworkUtil.isConnected()) finishExamBean.offlineName else "",
            useLocalContent = false
        )
    }

    /**
     * Retries with the bean's cateId, isErrorOnly and homeType rather than cardId. It resets the
     * position but does not post any cached content.
     */
    private fun reTry() {
        appViewModel.position.postValue(0)
        finishActivity(BrushQuestionsActivity::class.java)
        BrushQuestionsActivity.goto(
            finishExamBean.cateId, finishExamBean.isErrorOnly,
            finishExamBean.isChapter, finishExamBean.homeType, if (!NetworkUtil.isConnected()) finishExamBean.offlineName else "", true
        )
    }

    /**
     * Numbers each single-choice cell from its adapter position (position 0 shows "1") and colours
     * it by the answer result with getMyBackground(false).
     */
    inner class MyAdapter : BaseQuickAdapter<SubjectAnswer, BaseViewHolder>(R.layout.item_card_details) {
        override fun convert(holder: BaseViewHolder, item: SubjectAnswer) {
            holder.getView<TextView>(R.id.tvNo).apply {
                text = (holder.adapterPosition + 1).toString()
                setBackgroundResource(item.my_answer_result.getMyBackground(false))
            }
        }
    }

    /**
     * Same as MyAdapter for the multi-choice list, but getMyBackground receives true.
     */
    inner class MyMultiAdapter : BaseQuickAdapter<SubjectAnswerDetail, BaseViewHolder>(R.layout.item_card_details_multi) {
        override fun convert(holder: BaseViewHolder, item: SubjectAnswerDetail) {
            holder.getView<TextView>(R.id.tvNo).apply {
                text = (holder.adapterPosition + 1).toString()
                setBackgroundResource(item.my_answer_result.getMyBackground(true))
            }
        }
    }

    /**
     * The system back key is routed through the same confirmation as the toolbar back button.
     */
    override fun onBackPressed() {
        goBack()
    }

    private fun goBack() {
        // Only the callback passed here closes both this screen and any BrushQuestionsActivity;
        // the dialog's other choice leaves both open.
        showCommonDialogExt(
            getString(R.string.are_you_sure),
            getString(R.string.ContinueToAnswer),
            getString(R.string.ExitAnswer),
            {
                finishActivity(BrushQuestionsActivity::class.java)
                finish()
            }
        )
    }
}
