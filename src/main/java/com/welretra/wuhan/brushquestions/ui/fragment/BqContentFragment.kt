/*
 * Shows one question from a Subject passed in the arguments: its stem, optional image, options,
 * stored answer, statistics and analysis, and lets the user pick options and submit them. onAttach
 * unpacks the Subject into fields, and initView then fills the header views, builds the option
 * list and sets the click handlers. The Content items in the adapter carry the selection state
 * (myAnswerType and myAnswer), which optionGet, addAnswer and addAnswerOffline read back. The host
 * activity drives the rest through public methods such as showResult, showHideAnswer, setTheme and
 * setFontSize. Night mode and font size are read from mmkv on each use, so a change appears only
 * after the views or the adapter are refreshed.
 */
package com.welretra.wuhan.brushquestions.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.dp
import me.hgj.mvvmhelper.ext.logMessage
import me.hgj.mvvmhelper.ext.showToast
import me.hgj.mvvmhelper.ext.setupLinearLayout
import me.hgj.mvvmhelper.ext.msg
import me.hgj.mvvmhelper.ext.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.base.BaseNewFragment
import com.welretra.wuhan.brushquestions.app.database.OfflineDataBase
import com.welretra.wuhan.brushquestions.app.ext.dismissPop
import com.welretra.wuhan.brushquestions.app.ext.loadImageFrom
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.app.ext.setUiByAnswer
import com.welretra.wuhan.brushquestions.app.ext.showSettingDialog
import com.welretra.wuhan.brushquestions.app.ext.subZeroAndDot
import com.welretra.wuhan.brushquestions.data.annotation.Constant
import com.welretra.wuhan.brushquestions.data.response.AnswerX
import com.welretra.wuhan.brushquestions.data.response.Content
import com.welretra.wuhan.brushquestions.data.response.AnswerLog
import com.welretra.wuhan.brushquestions.data.response.Subject
import com.welretra.wuhan.brushquestions.databinding.FragmentBqContentBinding
import com.welretra.wuhan.brushquestions.ui.activity.BrushQuestionsActivity
import com.welretra.wuhan.brushquestions.ui.activity.ImagePreviewActivity
import com.welretra.wuhan.brushquestions.ui.viewmodel.BrushQuestionsViewModel

import me.hgj.mvvmhelper.util.NetworkUtil
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat

import java.io.File

import kotlin.math.floor

import me.hgj.mvvmhelper.ext.getColorExt

//显示内容的Fragment
class BqContentFragment : BaseNewFragment<BrushQuestionsViewModel, FragmentBqContentBinding>() {
    /**
     * Options of the question, filled from the Subject in onAttach and handed to the adapter. The
     * adapter then holds the same Content objects whose state the click handler changes.
     */
    private var dataList = arrayListOf<Content>()

    //答错、答对，或未答
    private val myOptionAdapter: MyOptionAdapter by lazy { MyOptionAdapter() }
    /**
     * The user's stored answer. It starts from the Subject and is replaced when the addAnswer
     * LiveData delivers a result. Null means the question has not been answered.
     */
    var myAnswerBean: AnswerLog? = null

    /**
     * Set from in_my_error_pool == 1 and set to true by addWrong.
     */
    var isInMyErrorPool = false
    /**
     * Drives the star icon and is flipped after each collect tap.
     */
    var isCollected = false
    /**
     * Copied from dataBean.answerResult in initCommonView. While it is true, option taps and
     * addAnswer do nothing.
     */
    var isFinishExam = false

    private var isPopShown = false  //设置Pop是否显示

    //本地存一份当前的答案
    var myLocalAnswer = ""


    //动态设置字体大小，默认中
    companion object {
        /**
         * Wraps the Subject in the arguments under DATA_KEY, which onAttach reads back. A fragment
         * created any other way leaves dataBean unset.
         */
        fun newInstance(
            data: Subject
        ): BqContentFragment {
            val fragment = BqContentFragment()
            val bundle = Bundle()
            bundle.putParcelable("DATA_KEY", data)
            fragment.arguments = bundle
            return fragment
        }

        //调整字体大小list
        val smallSizeList = arrayOf(12F, 15F, 18F)
        /**
         * setFontSize and the adapter index this list by FONT_SIZE_SCALE, so 0, 1 and 2 give 14,
         * 17 and 20. TextView.setTextSize(float) treats these as sp.
         */
        val middleSizeList = arrayOf(14F, 17F, 20F)
        val largeSizeList = arrayOf(16F, 19F, 21F)
    }


    /**
     * Read from mmkv on every access, with a default of 1. The settings pop writes 0, 1 or 2,
     * which are the valid indices of the size lists.
     */
    private val fontSizeIndex: Int
        get() = mmkv.decodeInt("FONT_SIZE_SCALE", 1)

    /**
     * Assigned only in onAttach. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBean: Subject //当前数据


    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.also { bundle ->
            dataBean = bundle.getParcelable<Parcelable>("DATA_KEY") as Subject
            bundle.also {
                dataList = dataBean.subject.content //内容的 实体类包括，A,B,C,D
                myAnswerBean = dataBean.my_answer
                // These flags are ints in the data, with 1 meaning set.
                isInMyErrorPool = dataBean.in_my_error_pool == 1
                isCollected = dataBean.is_my_favorite == 1
            }
        }

    }


    override fun onRequestSuccess() {
        super.onRequestSuccess()

        with(mViewModel) {

            // Observed with the fragment as owner. Each answer result replaces myAnswerBean and
            // refreshes the score and statistics views.
            addAnswer.observe(this@BqContentFragment, Observer { data ->


                data?.also {
                    myAnswerBean = data.answer
                    mViewBind.apply {
                        tvYourAnswer.text = it.answer.user_answer
                        tvUserScore.text = it.answer.user_score.toString()

                        // The percentage is rounded down, so 66.7 becomes "66%".
                        tvUserPercent.text = floor(it.info.right_percent).toInt().toString() + "%"
                        tvUserTotal.text = getString(
                            R.string.AnsweredCount,
                            it.info.answer_times
                        )

                        tvUserRight.text = getString(
                            R.string.AnsweredCount,
                            it.info.right_times
                        )


                    }
                }


            })

        }

    }


    override fun initView(savedInstanceState: Bundle?) {
        //设置是否是多选
        mViewModel.isMulti.value = dataBean.subject.type == getString(R.string.multi)
        //绑定布局样式
        initCommonView()

        //绑定列表数据
        initRv()
        initListener()

    }


    /**
     * 初始化绑定的布局样式
     */
    private fun initCommonView() {
        mViewBind.apply {
            tvBqSubject.text = dataBean.subject.title
            tvCurrentPosition.text = dataBean.position.toString()
            tvTotalPosition.text = getString(
                R.string.SubjectPosition,
                dataBean.total
            )
            // In chapter mode the title is exam_title, or empty when that is null. Otherwise it is
            // the category name.
            tvBqTitle.text = if (dataBean.isChapter) dataBean.subject.exam_title
                ?: "" else dataBean.subject.cate_name
            tvSingleOrMut.text =
                getString(
                    R.string.singleOrMuti,
                    getString(if (isMulti()) R.string.MultipleChoiceQuestions else R.string.singleQuestion)
                )
            //有图则显示

            val path = dataBean.subject.attachmentLocal

            // A local file path takes priority over the remote attachment URL. When neither is
            // present, the image is hidden.
            if (!path.isNullOrBlank()) {
                path.logMessage()
                ivBqImage.visible()
                ivBqImage.loadImageFrom(File(path))
            } else {


                if (dataBean.subject.attachment.isBlank()) {
                    ivBqImage.gone()
                } else {
                    ivBqImage.visible()
                    ivBqImage.loadImageFrom(dataBean.subject.attachment)
                }
            }


            //显示错误时的 正确答案
            if (dataBean.answerResult) {
                // The answer panel starts visible only when the Subject already carries a result.
                constraintLayout2.visible()
            } else {
                constraintLayout2.gone()
            }

            isFinishExam = dataBean.answerResult
            tvRightAnswer.text = dataBean.subject.solution
            tvYourAnswer.text = myAnswerBean?.user_answer
            // The "your answer" label is hidden when there is no stored answer.
            if (myAnswerBean == null) {
                tvYourAnswerStr.gone()
            } else {
                tvYourAnswerStr.visible()
            }

            // After the exam, the score is formatted by subZeroAndDot with a "分" suffix, falling
            // back to "0分" when the result is null or empty. Before the exam, the default text is
            // shown.
            tvUserScore.text =
                if (isFinishExam) myAnswerBean?.user_score?.subZeroAndDot()
                    .let { if (it.isNullOrEmpty()) "0分" else "${it}分" } else getString(R.string.text_def)
            // Without answer_statistics, every statistic falls back to zero.
            tvUserPercent.text =
                dataBean.answer_statistics?.let { it.right_percent.toString() + "%" } ?: (getString(
                    R.string.zero
                ) + "%")
            tvUserTotal.text =
                dataBean.answer_statistics?.let { getString(R.string.AnsweredCount, it.answer_times) }
                    ?: getString(R.string.AnsweredCount, 0)
            tvUserRight.text =
                dataBean.answer_statistics?.let { getString(R.string.AnsweredCount, it.right_times) }
                    ?: getString(R.string.AnsweredCount, 0)
            tvAnswerAnalysis.text = dataBean.subject.analysis

            ivCollection.setImageResource(if (isCollected) R.drawable.ic_star_checked else R.drawable.ic_star_normal)


            // Theme and font are applied last, after all texts are set.
            setTheme(isDark())
            setFontSize()//设置字体大小

        }

    }


    /**
     * 初始化监听事件
     */
    private fun initListener() {


        with(mViewBind) {


            //收藏、设置、图片预览的点击
            setOnclickNoRepeat(llCollect, llSetting, ivBqImage) {
                // The handler branches on the clicked view. Any view other than llCollect and
                // llSetting is the image, which opens the preview with both the remote and local
                // paths.
                if (it == llCollect) {
                    //没有收藏
                    if (!isCollected) {
                        // The icon changes at once. The server is called only when online, but the
                        // offline database is updated either way.
                        ivCollection.setImageResource(R.drawable.ic_star_checked)
                        //调用接口
                        if (NetworkUtil.isConnected()) {
                            //调用收藏接口
                            mViewModel.favorite(dataBean.subject.id, "normal")
                        }

                        //插入离线数据
                        OfflineDataBase.addOrDeleteFavoriteWrong(dataBean.subject.id)

                    } else {
                        ivCollection.setImageResource(R.drawable.ic_star_normal)

                        if (NetworkUtil.isConnected()) {
                            //调用收藏接口取消收藏
                            mViewModel.favorite(dataBean.subject.id, "block")
                        }
                        //删除离线数据！！！
                        OfflineDataBase.addOrDeleteFavoriteWrong(dataBean.subject.id, true)
                    }
                    // Flipped after both branches, so the next tap takes the other path.
                    isCollected = !isCollected

                } else if (it == llSetting) {

                    // isPopShown tracks whether the pop is open, so a second tap only dismisses it.
                    // The first lambda below resets the flag so that the next tap opens it again.
                    if (isPopShown) {
                        isPopShown = false
                        dismissPop() //再次执行的时候只需要手动销毁pop就可以了
                    } else {
                        isPopShown = true
                        // The lambdas are passed in this order: pop dismissed, night on, night
                        // off, then font size 0, 1 and 2.
                        showSettingDialog(
                            llSetting,
                            mmkv.decodeBool("isNight"),
                            { isPopShown = false },
                            {
                                // Night mode is saved to mmkv first. The host activity then
                                // reapplies the theme, but only when it is a
                                // BrushQuestionsActivity, and the pop is closed.
                                mmkv.encode("isNight", true)
                                if (requireActivity() is BrushQuestionsActivity) {
                                    (requireActivity() as BrushQuestionsActivity).setTheme()
                                }
                                dismissPop()

                            },
                            {
                                mmkv.encode("isNight", false)
                                if (requireActivity() is BrushQuestionsActivity) {
                                    (requireActivity() as BrushQuestionsActivity).setTheme()
                                }
                                dismissPop()
                            },
                            {
                                //字体大小
                                mmkv.encode("FONT_SIZE_SCALE", 0)

                                //本地直接设置字体大小
                                if (requireActivity() is BrushQuestionsActivity) {
                                    (requireActivity() as BrushQuestionsActivity).setFontSize()
                                }

                            },
                            {
                                // Each font lambda stores its index (here 1) and asks a
                                // BrushQuestionsActivity host to resize. Unlike the night lambdas,
                                // these do not dismiss the pop.
                                mmkv.encode("FONT_SIZE_SCALE", 1)
                                //本地直接设置字体大小
                                if (requireActivity() is BrushQuestionsActivity) {
                                    (requireActivity() as BrushQuestionsActivity).setFontSize()
                                }
                            },
                            {
                                mmkv.encode("FONT_SIZE_SCALE", 2)
                                //本地直接设置字体大小
                                if (requireActivity() is BrushQuestionsActivity) {
                                    (requireActivity() as BrushQuestionsActivity).setFontSize()
                                }
                            }
                        )
                    }
                } else {
                    //预览图片
                    ImagePreviewActivity.goto(arrayListOf(dataBean.subject.attachment), 0, dataBean.subject.attachmentLocal)
                }

            }


        }

    }


    //绑定列表数据
    private fun initRv() {
        with(mViewBind) {

            rvOptions.setupLinearLayout()
            // The adapter receives the same Content objects as dataList, so the changes below
            // alter what it shows.
            myOptionAdapter.setList(dataList)
            if (myAnswerBean != null) {

                // Restoring state runs only when a stored answer exists. Matching uses contains on
                // the answer string, so a user answer of "A,C" matches options A and C.
                dataList.forEach { content ->
                    if (myAnswerBean!!.user_answer?.contains(content.key) == true) {
                        //已经答过

                        //已出结果时标出正确与错误选项
                        if (dataBean.answerResult) {
                            // With a result, every option is marked. Keys in right_answer become
                            // RIGHT and the others NONE, then user keys that are not right become
                            // ERROR. For example, with right "B" and user "A": A becomes ERROR, B
                            // becomes RIGHT, and C and D become NONE.
                            myOptionAdapter.data.forEach { content ->

                                if (myAnswerBean != null) {

                                    //正确答案标为1
                                    myAnswerBean?.right_answer?.let {
                                        // An empty right_answer leaves the option's type
                                        // unchanged.
                                        if (it.isNotEmpty()) {
                                            if (it.contains(content.key)) {
                                                content.myAnswerType = Constant.ANSWER_TYPE_RIGHT
                                            } else {
                                                content.myAnswerType = Constant.ANSWER_TYPE_NONE
                                            }

                                        }
                                    }

                                    //选错的答案标为2
                                    myAnswerBean?.user_answer?.let {
                                        if (it.isNotEmpty() && it.contains(content.key)) {
                                            if (content.myAnswerType != Constant.ANSWER_TYPE_RIGHT)
                                                content.myAnswerType = Constant.ANSWER_TYPE_ERROR
                                        }
                                    }

                                }

                            }

                            myOptionAdapter.notifyDataSetChanged()

                        } else {

                            // Without a result, a matched option is restored as in progress. When
                            // isReStart is set, it is cleared instead and myAnswer stays null.
                            if (dataBean.isReStart) {
                                content.myAnswerType = Constant.ANSWER_TYPE_NONE
                            } else {

                                content.myAnswerType = Constant.ANSWER_TYPE_ING
                            }


                            myAnswerBean?.let {
                                content.myAnswer = if (dataBean.isReStart) null else it.user_answer

                            }
                        }

                    }
                }


            }

            myOptionAdapter.apply {

                setOnItemClickListener { adapter, view, position ->

                    if (!isFinishExam) {

                        val data = myOptionAdapter.data
                        // In single choice, tapping the option again clears it, and every other
                        // option is always reset, so at most one option stays selected.
                        val tappedOption = data[position]
                        // In single choice, tapping the option that is in progress clears it, and
                        // tapping any other option selects it. For example, with A selected, a tap
                        // on C sets A to NONE and C to ING with answer "C".
                        if (!isMulti()) {

                            data.forEach { content ->

                                if (position == data.indexOf(content)) {
                                    //再次点击取消选中
                                    if (tappedOption.myAnswerType == Constant.ANSWER_TYPE_ING) {
                                        tappedOption.myAnswerType = Constant.ANSWER_TYPE_NONE
                                        tappedOption.myAnswer = null
                                    } else {
                                        tappedOption.myAnswerType = Constant.ANSWER_TYPE_ING
                                        tappedOption.myAnswer = tappedOption.key // "A"...
                                    }


                                } else {
                                    //其余默认
                                    content.myAnswerType = Constant.ANSWER_TYPE_NONE
                                    content.myAnswer = null
                                }
                            }
                        } else {
                            //多选
                            //无答案或者答案为空则选中，否则取消
                            if (tappedOption.myAnswer.isNullOrBlank()) {
                                // Multi choice toggles only the tapped option, based on whether it
                                // already has an answer.
                                tappedOption.myAnswerType = Constant.ANSWER_TYPE_ING
                                tappedOption.myAnswer = tappedOption.key // "A"...
                            } else {
                                tappedOption.myAnswerType = Constant.ANSWER_TYPE_NONE
                                tappedOption.myAnswer = null
                            }
                        }

                        //从本地取值更新界面
                        tvYourAnswer.text = optionGet()
                        // The label is hidden while no option is selected.
                        tvYourAnswerStr.run {
                            if (optionGet().isEmpty()) {
                                gone()
                            } else {
                                visible()
                            }
                        }
                        // A full refresh is needed because a single-choice tap can change every
                        // row.
                        notifyDataSetChanged()
                    }
                }

            }.also { adapter ->
                rvOptions.adapter = adapter
            }
        }

    }


    /**
     * Joins the keys of every option whose type is not NONE, in list order. Selecting A and C
     * gives "A,C,", which is trimmed at the last comma to "A,C". RIGHT and ERROR options count as
     * well as ING, and no selection gives "".
     */
    fun optionGet() = myOptionAdapter.data.let { list ->
        var answer = ""

        list.forEach {
            if (it.myAnswerType != Constant.ANSWER_TYPE_NONE) {
                answer += it.key + ","
            }
        }
        if (answer.isNotEmpty()) {
            answer.substring(0, answer.lastIndexOf(","))

        } else {
            ""
        }
    }

    //查看解析时显示
    fun showAnswerAnalysis(isShown: Boolean) {

        // The panel is shown when isShown is false. Otherwise it is hidden when there is no stored
        // answer or the stored answer equals the solution, and shown when they differ.
        if (!isShown) {
            mViewBind.constraintLayout2.visible()
        } else if (myAnswerBean == null) {
            mViewBind.constraintLayout2.gone()
        } else {
            if (myAnswerBean!!.user_answer == dataBean.subject.solution) {
                mViewBind.constraintLayout2.gone()
            } else
                mViewBind.constraintLayout2.visible()
        }

    }


    //判断是不是多选
    fun isMulti() = mViewModel.isMulti.value == true


    //已选答案不为空且与正确答案不同
    fun isError() = optionGet().isNotEmpty() && optionGet() != dataBean.subject.solution


    /**
     * This is a plain string compare, so the solution must use the same comma-joined key order as
     * optionGet, e.g. "A,C". An empty selection counts as right only when the solution is empty.
     */
    fun isRight() = optionGet() == dataBean.subject.solution


    //提交本地答案
    fun addAnswer() {

        // Nothing is submitted once the exam is finished.
        if (isFinishExam) return

        //本地需要有一份答案
        myLocalAnswer = ""
        // Unlike optionGet, this joins the myAnswer values rather than the keys, and skips null or
        // blank ones.
        myOptionAdapter.data.forEach { content ->
            if (!content.myAnswer.isNullOrBlank()) { //过滤空值
                myLocalAnswer += content.myAnswer + ","
            }
        }

        myLocalAnswer.logMessage()

        if (myLocalAnswer.isNotEmpty()) {
            // The trailing comma is cut before sending. Nothing is sent when no option has an
            // answer.
            myLocalAnswer = myLocalAnswer.substring(0, myLocalAnswer.lastIndexOf(","))
            mViewModel.addAnswer(
                dataBean.parentId,
                dataBean.subject.id,
                myLocalAnswer
            ) {

                // When the call returns, the local copy is cleared and the returned message is
                // shown as a toast.
                myLocalAnswer = ""

                it.msg.showToast()
            }
        }

    }


    /**主动添加答案*/
    fun addAnswerOffline(list: ArrayList<AnswerX>) {

        // Nothing is recorded when no option is selected.
        val localAnswer = optionGet()
        if (localAnswer.isEmpty()) return
        val rightAnswer = dataBean.subject.solution
        val subjectId = dataBean.subject.id
        val fullPath = dataBean.subject.full_path
        // State 0 means right and 1 means wrong, decided by an exact string compare with the
        // solution.
        val answerState = if (localAnswer == rightAnswer) 0 else 1

        val answerX = AnswerX(
            answerState,
            localAnswer,
            rightAnswer,
            subjectId,
            fullPath
        )
        // An earlier entry for the same subject is replaced in place, so repeated calls keep one
        // entry per subject.
        val existingAnswer = list.find { it.subject_id == subjectId }
        if (existingAnswer == null) list.add(answerX) else {

            list[list.indexOf(existingAnswer)] = answerX
        }

    }

    //加入错题本
    fun addWrong() {
        // Stores the subject in the offline database, sets the flag and asks the host to update
        // its icon. The cast requires the host to be a BrushQuestionsActivity.
        OfflineDataBase.addOrDeleteFavoriteWrong(dataBean.subject.id, false, true)
        isInMyErrorPool = true
        (requireActivity() as BrushQuestionsActivity).setWrongIcon()
    }


    //是否夜间模式
    private fun isDark() = mmkv.decodeBool("isNight")

    /**
     * Recolors the fixed views for dark or light mode. The adapter is refreshed at the end because
     * convert reads isDark for each row.
     */
    fun setTheme(isDark: Boolean) {
        //修改背景颜色

        mViewBind.apply {
            nestedScrollView.setBackgroundResource(if (isDark) R.color.color_242424 else R.color.white)
            tvSingleOrMut.setTextColor(getColorExt(if (isDark) R.color.white else R.color.colorBlackGry))
            tvTotalPosition.setTextColor(getColorExt(if (isDark) R.color.white else R.color.colorBlackGry))
            tvBqTitle.setTextColor(getColorExt(if (isDark) R.color.white else R.color.colorBlackGry))
            tvCollection.setTextColor(getColorExt(if (isDark) R.color.white else R.color.colorBlackGry))
            tvSetting.setTextColor(getColorExt(if (isDark) R.color.white else R.color.colorBlackGry))
            tvBqSubject.setTextColor(getColorExt(if (isDark) R.color.white else R.color.colorBlackGry))
            tvCorrectAnswer.setTextColor(getColorExt(if (isDark) R.color.white else R.color.colorBlackGry))
            tvYourAnswerStr.setTextColor(getColorExt(if (isDark) R.color.white else R.color.colorBlackGry))
            tvScore.setTextColor(getColorExt(if (isDark) R.color.white else R.color.colorBlackGry))
            tvAnswered.setTextColor(getColorExt(if (isDark) R.color.white else R.color.colorBlackGry))
            tvAnswerRight.setTextColor(getColorExt(if (isDark) R.color.white else R.color.colorBlackGry))
            tvUserScore.setTextColor(getColorExt(if (isDark) R.color.white else R.color.my_gray))
            tvUserTotal.setTextColor(getColorExt(if (isDark) R.color.white else R.color.my_gray))
            tvUserRight.setTextColor(getColorExt(if (isDark) R.color.white else R.color.my_gray))
            tvCorrectRate.setTextColor(getColorExt(if (isDark) R.color.white else R.color.colorBlackGry))
            tvAnswerAnalysis.setTextColor(getColorExt(if (isDark) R.color.white else R.color.colorBlackGry))
            tvAnswerAnalysisStr.setTextColor(
                getColorExt(if (isDark) R.color.white else R.color.colorBlackGry))

            tvBqTitle.setBackgroundResource(if (isDark) R.drawable.shape_bq_content_dark else R.drawable.shape_bq_content_normal)

            // The table background is rebuilt on each call, with 5 dp corners, a fixed stroke and
            // a fill chosen by theme.
            val drawable = DrawableCreator.Builder()
                .setCornersRadius(5.dp.toFloat())
                .setStrokeColor(getColorExt(R.color.color_CCCCCC))
                .setStrokeWidth(1f)
                .setSolidColor(if (isDark) getColorExt(R.color.my_gray) else getColorExt(R.color.color_FAFAFA)).build()
            llTable.background = drawable

        }


        myOptionAdapter.notifyDataSetChanged()
    }


    //设置字体的大小,取mmkv存储的值
    fun setFontSize() {
        // Only the stem and the analysis are resized here. Option rows take the size in convert,
        // which is why the adapter is refreshed.
        mViewBind.apply {
            tvBqSubject.setTextSize(middleSizeList[fontSizeIndex])
            tvAnswerAnalysis.setTextSize(middleSizeList[fontSizeIndex])
        }
        myOptionAdapter.notifyDataSetChanged()

    }


    //答过题目之后主动显示正确答案用
    fun showResult() {

        // Applies the same marking as initRv: right keys become RIGHT and the others NONE, then
        // wrong user keys become ERROR. Types are left unchanged when myAnswerBean is null.
        myOptionAdapter.data.forEach { content ->
            if (myAnswerBean != null) {

                if (myAnswerBean != null) {

                    //正确答案标为1
                    myAnswerBean?.right_answer?.let {
                        if (it.isNotEmpty()) {
                            if (it.contains(content.key)) {
                                content.myAnswerType = Constant.ANSWER_TYPE_RIGHT
                            } else {
                                content.myAnswerType = Constant.ANSWER_TYPE_NONE
                            }

                        }
                    }

                    //选错的答案标为2
                    myAnswerBean?.user_answer?.let {
                        if (it.isNotEmpty() && it.contains(content.key)) {
                            if (content.myAnswerType != Constant.ANSWER_TYPE_RIGHT)
                                content.myAnswerType = Constant.ANSWER_TYPE_ERROR
                        }
                    }

                }

            }
        }

        myOptionAdapter.notifyDataSetChanged()
    }

    /**
     * 显示或者隐藏答案,布局自行处理
     * */
    fun showHideAnswer(isShowAnswer: Boolean) {

        mViewBind.constraintLayout2.visibility =
            if (isShowAnswer) View.VISIBLE else View.GONE

        //底部为正确选项自动滑到下面

        val nestedScrollView = mViewBind.nestedScrollView
        // The scroll to the bottom is posted 50 ms later, so it runs after the visibility change
        // has been laid out.
        nestedScrollView.postDelayed({

            nestedScrollView.fullScroll(View.FOCUS_DOWN)
        }, 50L)


        // Rows are redrawn so the option marks match the current state.
        myOptionAdapter.notifyDataSetChanged()

    }


    /**
     * Binds each Content row. The key badge is styled by setUiByAnswer from its answer type, night
     * mode and multi-choice flag. The option text takes its color and its size from mmkv on every
     * bind.
     */
    inner class MyOptionAdapter : BaseQuickAdapter<Content, BaseViewHolder>(R.layout.item_bq_option) {
        override fun convert(holder: BaseViewHolder, item: Content) {
            holder.setText(R.id.tvItemOptionContent, item.text)
            holder.itemView.setBackgroundResource(if (isDark()) R.color.color_242424 else R.color.white)
            holder.getView<TextView>(R.id.tvItemOptionA).apply {

                setUiByAnswer(item.myAnswerType, isDark(), isMulti()).text = item.key
            }
            holder.getView<TextView>(R.id.tvItemOptionContent).run {
                setTextColor(if (isDark()) getColorExt(R.color.white) else getColorExt(R.color.colorBlackGry))
                setTextSize(middleSizeList[fontSizeIndex])
            }

        }

    }

}
