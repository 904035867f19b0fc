/*
 * Runs a question-practice session that shows one BqContentFragment page per Subject in a
 * ViewPager2 and scores the answers when the user submits. initView reads the launch extras and
 * picks a data source: JSON saved in MMKV under offlineName, the shared appViewModel.bqContent, or
 * a BrushQuestionsViewModel request. The list observer in initListener stamps each Subject with
 * derived fields and builds the pages. Submitting goes one of two ways. Online, it runs
 * finishExamCard, then getAllWrongLogList, then goResult. Offline, getAnswerAndGotoResult scores
 * locally, writes to OfflineDataBase and calls goResult. Pages opened through launcher report back
 * to the result handler registered in onCreate.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.logMessage
import me.hgj.mvvmhelper.ext.showToast
import me.hgj.mvvmhelper.ext.visible
import me.hgj.mvvmhelper.ext.screenWidth
import com.gyf.immersionbar.ImmersionBar
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.appViewModel
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.database.OfflineDataBase
import com.welretra.wuhan.brushquestions.app.ext.init
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.app.ext.showCommonDialogExt
import com.welretra.wuhan.brushquestions.data.annotation.Constant
import com.welretra.wuhan.brushquestions.data.response.AnswerResult
import com.welretra.wuhan.brushquestions.data.response.AnswerX
import com.welretra.wuhan.brushquestions.data.response.BqContentBean
import com.welretra.wuhan.brushquestions.data.response.FinishExamBean
import com.welretra.wuhan.brushquestions.data.response.Multi
import com.welretra.wuhan.brushquestions.data.response.AnswerLog
import com.welretra.wuhan.brushquestions.data.response.MySheetDetails
import com.welretra.wuhan.brushquestions.data.response.OfflineAnswerBeanItem
import com.welretra.wuhan.brushquestions.data.response.OfflineFavoriteBeanItem
import com.welretra.wuhan.brushquestions.data.response.Single
import com.welretra.wuhan.brushquestions.data.response.Subject
import com.welretra.wuhan.brushquestions.data.response.SubjectAnswer
import com.welretra.wuhan.brushquestions.data.response.SubjectAnswerDetail
import com.welretra.wuhan.brushquestions.databinding.ActivityBrushQuestionsBinding
import com.welretra.wuhan.brushquestions.databinding.FragmentBqContentBinding
import com.welretra.wuhan.brushquestions.ui.fragment.BqContentFragment
import com.welretra.wuhan.brushquestions.ui.viewmodel.BrushQuestionsViewModel
import me.hgj.mvvmhelper.ext.setOnclick
import me.hgj.mvvmhelper.util.NetworkUtil
import rxhttp.wrapper.utils.GsonUtil
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.openActivity

/**
 * fragments is filled in the same order as dataList.subject_list, so an index into one is used as
 * an index into the other throughout this class. Every entry is cast to BqContentFragment without
 * a check.
 */
class BrushQuestionsActivity :
    BaseNewActivity<BrushQuestionsViewModel, ActivityBrushQuestionsBinding>() {
    /**
     * Filled from the "answerResult" extra, which goto writes from its useLocalContent argument.
     * When true and isErrorOnly is false, every subject is marked as already answered.
     */
    private var answerResult: Boolean = false
    /**
     * Read from the MMKV "isNight" flag in setTheme. It picks the dark or light drawable in the
     * icon helpers.
     */
    internal var isDark = false
    internal lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Read from "HOME_TYPE" with a default of -1. initView treats -1 as practice, 1 as favorites
     * and other values up to 2 as wrong-question modes. Above 2 it means an answer record, where
     * homeType - 3 is the id of the subject to open at.
     */
    private var homeType: Int = -1
    /**
     * Read from "DATA_KEY". It is matched against each subject's full_path in filterChapter, keys
     * the offline answer store and becomes each subject's cateId.
     */
    private var id: Int = 0
    private var isErrorOnly: Boolean = false
    internal var isChapter: Boolean = false
    /**
     * When true, a swipe past the last page does not offer submission. If answerResult is also
     * true, back asks about returning to the results instead of exiting.
     */
    internal var isToAnswerResult: Boolean = false//答题结果页面进入
    private var isReStart: Boolean = false
    /**
     * setIconColor sets this to -1 while the current page hides its analysis and to 2 while it
     * shows it. The see-answer click stores the page index here before revealing the analysis.
     */
    internal var lastPos = -1
    /**
     * The last page index the pager reported. The page callback compares it with the new position
     * to detect a move forward by exactly one page.
     */
    internal var currentPos = 0
    /**
     * Written on every ACTION_DOWN by both dispatchTouchEvent and the pager touch listener, and
     * read on ACTION_UP to measure the swipe distance.
     */
    var startX = 0f
    /**
     * offlineAnswerList and offlineAnswer are assigned only in initOfflineAnswerBean, which runs
     * only when offlineName is non-empty. The code that reads them checks offlineName first.
     */
    private lateinit var offlineAnswerList: ArrayList<AnswerX>
    private lateinit var offlineAnswer: OfflineAnswerBeanItem
    /**
     * Assigned only once the list observer receives a non-empty subject list. Code that runs
     * earlier must not touch it.
     */
    lateinit var dataList: BqContentBean
    /**
     * Filled by the server reply in onRequestSuccess or by offline scoring, then sent to the
     * result page by goResult.
     */
    private var finishExamBean: FinishExamBean? = null
    /**
     * The MMKV key under which the session's BqContentBean JSON is stored. A non-empty value
     * selects the offline answer-storage paths.
     */
    private var offlineName: String = ""
    private val fragments = arrayListOf<Fragment>()

    /**
     * Reads the night flag again on each call and recolors the status bar, toolbar, bottom bar and
     * pager, then passes the flag on to the existing pages.
     */
    fun setTheme() {
        with(mViewBinding) {
            isDark = mmkv.decodeBool("isNight")
            ImmersionBar.with(this@BrushQuestionsActivity)
                .statusBarColor(if (isDark) R.color.color_3B3B3B else R.color.white)
                .statusBarDarkFont(!isDark, 0.2f).init()
            // Rebuilds the toolbar with colors and the back icon for the theme. The back tap goes
            // through onBackPressed, so the exit dialogs still apply.
            mToolbar.initBack(
                appViewModel.bqTitle.value.toString(),
                if (isDark) R.drawable.ic_back_white else R.drawable.ic_back,
                false,
                if (isDark) R.color.color_3B3B3B else R.color.white,
                if (isDark) R.color.white else R.color.black,
                isDark,
                false
            ) {
                onBackPressed()
            }
            linearLayoutCompat5.setBackgroundResource(if (!isDark) R.color.white else R.color.color_3B3B3B)
            tvWrongQuestionBank.setTextColor(getColorExt(if (isDark) R.color.white else R.color.my_gray))
            tvExamTitle.setTextColor(getColorExt(if (isDark) R.color.white else R.color.colorBlackGry))
            tvMulti.setTextColor(
                getColorExt(
                    if (isDark) R.color.white else
                        R.color.colorBlackGry
                )
            )
            tvSingle.setTextColor(
                getColorExt(
                    if (isDark) R.color.white else
                        R.color.colorBlackGry
                )
            )
            textView7.setTextColor(
                getColorExt(
                    if (isDark) R.color.white else
                        R.color.colorBlackGry6
                )
            )
            textView19.setTextColor(
                getColorExt(
                    if (isDark) R.color.white else
                        R.color.colorBlackGry6
                )
            )
            ivWrongQuestionBank.setImageResource(if (isDark) R.drawable.ic_bg_ctk_dark else R.drawable.ic_bg_ctk)
            tvAnswerSheet.setTextColor(getColorExt(if (isDark) R.color.white else R.color.my_gray))
            ivAnswerSheet.setImageResource(if (isDark) R.drawable.ic_bq_dtk_dark else R.drawable.ic_bq_dtk)
            tvSeeAnswer.setTextColor(getColorExt(if (isDark) R.color.white else R.color.my_gray))
            ivSeeAnswer.setImageResource(if (isDark) R.drawable.ic_bq_kda_dark else R.drawable.ic_bq_kda)

            viewpager2.setBackgroundResource(if (isDark) R.color.color_242424 else R.color.white)
            mRootView.setBackgroundResource(if (isDark) R.color.color_242424 else R.color.white)
            constraintLayout.setBackgroundResource(if (isDark) R.color.color_242424 else R.color.white)
            // On the call at the end of initView the list is usually still empty, because pages
            // are built later by the list observer. Those pages get the theme from subject.isDark.
            fragments.forEach {
                if (it is BqContentFragment) {
                    it.setTheme(isDark)
                }
            }
        }
    }


    /**
     * Keeps only subjects whose comma-separated full_path contains id as a whole token. For
     * example, with full_path "1,5,12", id 5 is kept but id 51 is not.
     */
    private fun filterChapter(bean: BqContentBean) {
        val arrayList =
            arrayListOf<Subject>()
        bean.subject_list.forEach {
            if (it.subject.full_path.split(",").contains(id.toString()))
                arrayList.add(it)
        }
        arrayList.size.logMessage("过滤四级分类")
        // If nothing matches, the activity is finished. The list is still replaced with the empty
        // result, so the observer sees no subjects and builds no pages.
        if (arrayList.isEmpty()) {
            "暂无题目".showToast()
            finish()
        }
        bean.subject_list.clear()
        bean.subject_list.addAll(arrayList)
    }


    /**
     * Installs the edge-swipe handling and the observer that turns the loaded bean into pages,
     * icons and the starting position.
     */
    private fun initListener() {
        with(mViewBinding) {
            // The touch listener sits on the pager's first child so it sees raw swipes.
            // Over-swiping left on the last page or right on the first page, by at least a quarter
            // of the screen width, triggers submit or back.
            viewpager2.getChildAt(0).setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        val endX = event.x
                        //最后一个条目向左滑动的时候
                        if (viewpager2.currentItem == fragments.size - 1 && (startX - endX > 0) && (startX - endX) >= screenWidth() / 4) {
                            "最后一项左滑".logMessage()
                            if (!isToAnswerResult) {
                                showLastItemDialog()
                            }
                        } else if (viewpager2.currentItem == 0 && (endX - startX > 0) && (endX - startX) >= screenWidth() / 4) {//第一个条目向右滑的时候
                            onBackPressed()
                        }
                    }
                    MotionEvent.ACTION_DOWN -> {
                        startX = event.x
                    }
                }
                // Returning false leaves the event unconsumed, so the pager's own scrolling still
                // receives it.
                v.performClick()
                false
            }
        }
        mViewModel.run {
            list.observe(this@BrushQuestionsActivity) {
                it?.let { bean ->
                    if (!NetworkUtil.isConnected() && isChapter) {
                        filterChapter(bean)
                    }
                    if (bean.subject_list.isNotEmpty()) {
                        dataList = bean
                        // Saved offline answers are merged into subject.my_answer before the pages
                        // are created, so each fragment starts with its stored answer.
                        if (offlineName.length > 0) {
                            initOfflineAnswerBean()
                        }
                        // Stamps the session-wide values onto each subject. position is 1-based,
                        // so the third of 10 subjects gets position 3 and total 10. The card
                        // counters default to 0 and the percent to "" when there is no card.
                        dataList.subject_list.forEach { subject ->
                            subject.total = dataList.subject_list.size
                            subject.position = dataList.subject_list.indexOf(subject) + 1
                            subject.parentId = dataList.card?.id ?: 0
                            subject.cateId = id
                            subject.exam = if (isChapter) dataList.category?.name ?: "" else {
                                dataList.exam?.title ?: ""
                            }
                            subject.total_num = dataList.card?.total_num ?: 0
                            subject.right_num = dataList.card?.right_num ?: 0
                            subject.error_num = dataList.card?.error_num ?: 0
                            subject.right_percent = dataList.card?.right_percent ?: ""
                            // Offline, both flags come from the local favorite and wrong lists.
                            // Online, they keep the values the server sent.
                            subject.is_my_favorite = getFavoriteOrWrong(subject)
                            subject.in_my_error_pool = getFavoriteOrWrong(subject, true)
                            subject.isDark = mmkv.decodeBool("isNight")
                            subject.isChapter = isChapter
                            subject.isReStart = isReStart
                            // Subjects open in answered mode for answer records (homeType above
                            // 2), or when the session came from the results page and is not an
                            // error-only redo.
                            subject.answerResult = if (homeType > 2 || (answerResult && !isErrorOnly)) {
                                    true
                                } else false
                            fragments.add(
                                BqContentFragment.newInstance(
                                    subject
                                )
                            )
                        }

                        // Hands the pages, in subject order, to the pager helper. The callback
                        // keeps currentPos and the bottom-bar icons in step with the visible page.
                        mViewBinding.viewpager2.init(
                            this@BrushQuestionsActivity,
                            fragments,
                            cb = { position ->
                                // Leaving a page for the next one sends its answer, online.
                                if (position == currentPos + 1 && NetworkUtil.isConnected()) getLastFragment()?.addAnswer()
                                currentPos = position
                                setIconColor()
                                setWrongIcon()
                            }
                        )
                        // Chapter sessions are titled by category name and others by exam title. A
                        // missing value shows as an empty string.
                        mViewBinding.tvExamTitle.text =
                            (if (isChapter) dataList.category?.name else dataList.exam?.title)
                                ?: ""
                        if (isChapter && homeType <= 2) {
                            // The jump to the shared position is posted 50 ms later instead of run
                            // at once, after the pager helper has been given its pages. Passing
                            // false skips the scroll animation.
                            mViewBinding.viewpager2.postDelayed({
                                // position is 1-based and is clamped into the list. With 10
                                // subjects, a position of 0 or 1 gives page 0, 4 gives page 3, and
                                // 15 gives page 9. The !! throws if position holds no value.
                                val pos = if ((appViewModel.position.value!! - 1) < 0) {
                                    0
                                } else {
                                    val currentItem =
                                        if (appViewModel.position.value!! > dataList.subject_list.size) dataList.subject_list.size
                                        else
                                            appViewModel.position.value!!
                                    currentItem - 1
                                }
                                mViewBinding.viewpager2.setCurrentItem(pos, false)
                            }, 50)

                        }
                        if (homeType > 2) {//答题记录
                            mViewBinding.viewpager2.postDelayed({
                                // Example: homeType 15 looks for subject id 12. If no subject has
                                // that id, the pager stays on its first page.
                                dataList.subject_list.firstOrNull { sub -> sub.subject.id == homeType - 3 }
                                    ?.let { newData ->
                                        val pos = dataList.subject_list.indexOf(newData)
                                        mViewBinding.viewpager2.setCurrentItem(pos, false)
                                    }
                            }, 50)
                        }
                        // Called again after a delay because setIconColor reads the current
                        // fragment's binding. While that binding is null, it shows the analysis
                        // icon whatever the real state is.
                        mViewBinding.viewpager2.postDelayed({
                            //设置查看答案和错题图标状态
                            setIconColor()
                            setWrongIcon()
                        }, 50)
                    } else {
                        "暂无题目可刷".showToast()
                    }
                }
            }
        }
    }

    //初始化离线答案列表
    private fun initOfflineAnswerBean() {
        // Loads this category's stored answers, sized to the subject count, and copies each one
        // onto the subject with the same id. Stored entries with no matching subject are ignored.
        // Subjects with no stored entry keep their current my_answer.
        offlineAnswer = OfflineDataBase.getCateAnswerList(id, dataList.subject_list.size)
        offlineAnswerList = offlineAnswer.answer
        offlineAnswerList.forEach { answerItem ->
            dataList.subject_list.firstOrNull { i -> i.subject.id == answerItem.subject_id }?.let { subject ->
                if (answerResult && isErrorOnly) {
                    // An error-only redo from the results page starts every matched subject
                    // unanswered.
                    subject.my_answer = null
                } else {
                    // An existing AnswerLog is reused, so only its answer and error fields are
                    // overwritten.
                    val answer = subject.my_answer ?: AnswerLog()
                    answer.right_answer = answerItem.right_answer
                    answer.user_answer = answerItem.my_answer
                    answer.is_error = answerItem.is_error
                    subject.my_answer = answer
                }
            }
        }
    }

    //题目中点击交卷
    private fun finishUpExam() {
        // Online, every page is scored and its result recorded in both the fragment and the
        // subject, and the answers are sent with finishExamCard. Navigation waits for the reply
        // handled in onRequestSuccess. Offline, local scoring takes over.
        if (NetworkUtil.isConnected()) {
            val answerList = arrayListOf<AnswerResult>()
            fragments.forEach {
                it as BqContentFragment
                // indexOf gives the page index, which is also the subject index.
                val pos = fragments.indexOf(it)
                val myAnswer = it.optionGet()
                val id = dataList.subject_list[pos].subject.id
                val rightAnswer = dataList.subject_list[pos].subject.solution
                val myScore =
                    getMyScore(myAnswer, rightAnswer, dataList.subject_list[pos].subject.type)
                // The fragment and the subject each get their own AnswerLog with the same values.
                // The score is stored as text, for example "0.5".
                it.myAnswerBean = AnswerLog(0, 0, null, 0, 0, 0, rightAnswer, id, myAnswer, 0, "$myScore")
                dataList.subject_list[pos].my_answer = AnswerLog(0, 0, null, 0, 0, 0, rightAnswer, id, myAnswer, 0, "$myScore")
                val answerStatistics = dataList.subject_list[pos].answer_statistics
                answerStatistics?.apply {
                    answer_times += 1
                }
                if (it.isRight()) {
                    answerStatistics?.apply {
                        right_times += 1
                    }
                } else {
                    answerStatistics?.apply {
                        error_times += 1
                    }
                }
                answerStatistics?.apply {
                    // answer_times has just been incremented, so it is at least 1 here. Integer
                    // division truncates: 3 right of 4 gives 75, and 2 of 3 gives 66.
                    right_percent = right_times * 100 / answer_times
                }
                dataList.subject_list[pos].answer_statistics = answerStatistics
                dataList.subject_list[pos].is_my_favorite = if (it.isCollected) 1 else 0
                dataList.subject_list[pos].in_my_error_pool = if (it.isError()) 1 else 0
                answerList.add(
                    AnswerResult(
                        id,
                        it.optionGet()
                    )
                )
                it.showResult()
                it.isFinishExam = true
            }
            // A missing card is sent as id 0.
            mViewModel.finishExamCard(dataList.card?.id ?: 0, answerList)
        } else {
            getAnswerAndGotoResult()
        }
        // Runs on both branches. Online, this happens before the server replies, so the saved data
        // holds the locally computed answers.
        mmkv.encode("BQ_CONTENT", GsonUtil.toJson(dataList))

        if (!isChapter) {
            //正确率清零
            if (dataList.subject_list.all { i -> i.my_answer?.user_answer.isNullOrEmpty() }) {
                Toast.makeText(this, "正确率清零", Toast.LENGTH_SHORT).show()
            }

        }
    }

    //未联网交卷
    private fun getAnswerAndGotoResult(fromResult: Boolean = false) {
        // Does nothing unless offlineName is set. With fromResult true it recomputes the scores
        // and navigates without writing answers or wrong entries to the offline store.
        if (offlineName.isNotEmpty()) {
            var totalScore = 0.0
            var rightNum = 0
            var wrongNum = 0
            var progress = 0.0
            val questionResultsBeanList = arrayListOf<SubjectAnswerDetail>()
            val questionResultsBeanSingle = arrayListOf<SubjectAnswer>()
            fragments.forEach {
                it as BqContentFragment
                val pos = fragments.indexOf(it)
                val myAnswer = it.optionGet()
                val id = dataList.subject_list[pos].subject.id
                val rightAnswer = dataList.subject_list[pos].subject.solution
                val myScore =
                    getMyScore(myAnswer, rightAnswer, dataList.subject_list[pos].subject.type)
                it.myAnswerBean = AnswerLog(0, 0, null, 0, 0, 0, rightAnswer, id, myAnswer, 0, "$myScore")
                dataList.subject_list[pos].my_answer = AnswerLog(0, 0, null, 0, 0, 0, rightAnswer, id, myAnswer, 0, "$myScore")
                if (!fromResult) {
                    // Each fragment is given offlineAnswerList through addAnswerOffline. That list
                    // is saved back to the store after the loop.
                    it.addAnswerOffline(offlineAnswerList)
                }
                if (it.isError()) {
                    ++wrongNum
                    if (!fromResult) {
                        // A wrong answer is recorded in the offline wrong pool. removeWrong uses
                        // the same call with true as the second argument.
                        OfflineDataBase.addOrDeleteFavoriteWrong(id, false, true)
                    }
                }
                if (it.isRight()) {
                    ++rightNum
                }
                // Recomputed on every pass, so only the value after the last page counts. It uses
                // integer division: 7 right of 9 pages gives 77.0.
                progress = (rightNum * 100 / fragments.size).toDouble()
                // Adds up to 1 per single-choice subject and up to 2 per other subject. See
                // getMyScore.
                totalScore += getMyScore(myAnswer, rightAnswer, dataList.subject_list[pos].subject.type)
                if (dataList.subject_list[pos].subject.type == "single") {
                    questionResultsBeanSingle.add(
                        SubjectAnswer(
                            getAnswerResult(it.isError(), it.optionGet()),
                            it.optionGet(),
                            id
                        )
                    )
                } else {
                    questionResultsBeanList.add(
                        SubjectAnswerDetail(
                            getAnswerResult(it.isError(), it.optionGet()),
                            it.optionGet(),
                            id
                        )
                    )
                }
                it.isFinishExam = true
            }
            if (!fromResult) {
                // Marks the stored attempt as finished. showFinishDialog saves it as unfinished
                // instead.
                offlineAnswer.isFinish = true
                offlineAnswer.answer = offlineAnswerList
                OfflineDataBase.setCateAnswerList(id, offlineAnswer)
            }
            finishExamBean = FinishExamBean(
                wrongNum,
                Multi(questionResultsBeanList, "多选题"),
                totalScore.toString(),
                rightNum,
                progress,
                Single(questionResultsBeanSingle, "单选题"),
                fragments.size,
                questionResultsBeanSingle.size + 2 * questionResultsBeanList.size,
                id,
                dataList.card?.id ?: 0,
                homeType,
                isChapter,
                isErrorOnly, offlineName
            )
            // Shares the answered list so a later session opened with answerResult can rebuild its
            // pages from it.
            appViewModel.bqContent.value = dataList
            goResult()
        }
    }


    /**
     * Returns 0 for an unanswered subject, 2 for a wrong one and 1 for a right one. An empty
     * option counts as unanswered even when isError is true.
     */
    private fun getAnswerResult(isError: Boolean, myOption: String): Int {
        return if (myOption.isEmpty()) 0 else if (isError) 2 else 1
    }

    //添加移除错题后把回调的改变后的是否是错题传回
    internal fun removeWrong(id:Int){
        OfflineDataBase.addOrDeleteFavoriteWrong(id, true, true)
        mViewBinding.ivWrongQuestionBank.setImageResource(if (isDark) R.drawable.ic_bg_ctk_dark else R.drawable.ic_bg_ctk)
        getCurrentFragment()?.apply { isInMyErrorPool = false }
    }

    //设置收藏错题按钮颜色、离线或在线
    internal fun setWrongIcon() {
        // With no current page the flag is false, so the plain icon for the theme is shown.
        val flag = getCurrentFragment()?.isInMyErrorPool ?: false
        mViewBinding.ivWrongQuestionBank.setImageResource(
            if (flag) R.drawable.ic_bg_ctk_1 else if (isDark) R.drawable.ic_bg_ctk_dark else R.drawable.ic_bg_ctk
        )
    }

    //获取当前页的收藏状态
    private fun getFavoriteOrWrong(subject: Subject, isError: Boolean = false): Int {
        // Offline, this reads the whole local list again for each subject and returns 1 if the id
        // is present, else 0. Online, it returns the server's flag unchanged.
        return if (!NetworkUtil.isConnected()) {
            val list = OfflineDataBase.getFavoriteList(isError)
            if (list.firstOrNull { subject.subject.id == it.subject_id } != null) 1 else 0
        } else {
            if (isError) subject.in_my_error_pool else subject.is_my_favorite
        }
    }

    /**
     * Records the start point for every touch before the pager's own listener sees it, so the
     * edge-swipe check also has a start point when a child view handles the DOWN. Always reports
     * the event as consumed.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        super.dispatchTouchEvent(ev)
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            startX = ev.x
        }
        return true
    }

    //子页面是否显示解析时修改按钮颜色
    internal fun setIconColor() {
        // flag is true only when the current page's analysis block is GONE. A missing page or
        // binding leaves it false.
        var flag = false
        //答案解析可见性
        getCurrentFragment()?.mViewBind?.let {
            it as FragmentBqContentBinding
            if (it.constraintLayout2.visibility == View.GONE) {
                flag = true
            }
        }

        if (flag) {
            //答题界面
            mViewBinding.ivSeeAnswer.setImageResource(if (isDark) R.drawable.ic_bq_kda_dark else R.drawable.ic_bq_kda)
            lastPos = -1
        } else {
            //解析界面
            mViewBinding.ivSeeAnswer.setImageResource(R.drawable.ic_bq_kda_1)
            lastPos = 2
        }
    }

    //返回当前页的fragment
    internal fun getCurrentFragment(): BqContentFragment? {
        if (fragments.isEmpty()) {
            return null
        }
        // Indexes by the pager's current item. The cast holds because every page is a
        // BqContentFragment.
        return fragments[mViewBinding.viewpager2.currentItem] as BqContentFragment
    }

    //获取上一页的fragment
    private fun getLastFragment(): BqContentFragment? {
        if (fragments.isEmpty()) {
            return null
        }
        // Returns the page just before the pager's current item. It is called from the page
        // callback only after a move forward by one.
        return fragments[mViewBinding.viewpager2.currentItem - 1] as BqContentFragment
    }

    //获取答题卡数据
    internal fun getMyData(): ArrayList<MySheetDetails> {
        // Builds one answer-sheet row per page: its index, the selected option text, whether it is
        // multi-choice, and the subject id.
        val list = arrayListOf<MySheetDetails>()
        fragments.forEach {
            it as BqContentFragment
            list.add(
                MySheetDetails(
                    fragments.indexOf(it),
                    it.optionGet(),
                    it.isMulti(),
                    it.dataBean.subject.id
                )
            )
        }
        return list
    }

    private fun goResult() {
        // Copies the activity's current ids and flags into finishExamBean and attaches it under
        // "DATA_KEY". If the bean is null, the result page starts with no extras.
        val intent = Intent(this, AnswerResultActivity::class.java)
        val bundle = Bundle()
        finishExamBean?.apply {
            this.cardId = dataList.card?.id ?: 0
            this.cateId = this@BrushQuestionsActivity.id
            this.isChapter = this@BrushQuestionsActivity.isChapter
            this.isErrorOnly = this@BrushQuestionsActivity.isErrorOnly
            this.homeType = this@BrushQuestionsActivity.homeType
            this.offlineName = this@BrushQuestionsActivity.offlineName
            bundle.putSerializable("DATA_KEY", this)
            intent.putExtras(bundle)
        }
        // Goes through launcher so the result page's result code reaches the handler in onCreate.
        launchAct(intent)
    }

    fun launchAct(intent: Intent) {
        // launcher is assigned in onCreate. Launching before that throws
        // UninitializedPropertyAccessException.
        launcher.launch(intent)
    }

    override fun onBindViewClick() {
        super.onBindViewClick()
        mViewBinding.run {
            setOnclick(
                constraintLayout,
                llWrongQuestionBank,
                llAnswerSheet,
                llSeeAnswer
            ) {
                when (it.id) {
                    R.id.constraintLayout -> {

                    }
                    // Toggles the current subject in the wrong pool. Online removal goes through
                    // the view model, offline removal is done directly, and adding is left to the
                    // fragment.
                    R.id.llWrongQuestionBank -> {
                        getCurrentFragment()?.apply {
                            if (isInMyErrorPool) {
                                if (NetworkUtil.isConnected()) this@BrushQuestionsActivity.mViewModel.removeErrorSubject(dataBean.subject.id) else
                                removeWrong(dataBean.subject.id)
                            } else {
                                addWrong()
                            }
                        }
                    }
                    R.id.llAnswerSheet -> {
                        // Opens the answer sheet with the full list. Its results come back through
                        // the codes handled in onCreate.
                        AnswerSheetDetailsActivity.goto(dataList, this@BrushQuestionsActivity)
                    }
                    R.id.llSeeAnswer -> {
                        var flag = false
                        //答案解析可见性
                        getCurrentFragment()?.mViewBind?.let {
                            it as FragmentBqContentBinding
                            if (it.constraintLayout2.visibility == View.GONE) {
                                flag = true
                            }
                        }
                        // If the analysis is hidden, it is revealed and the page index stored in
                        // lastPos. Otherwise it is hidden and the label switches back to the
                        // answer text.
                        if (flag) {
                            //答题界面
                            lastPos = mViewBinding.viewpager2.currentItem
                            mViewBinding.ivSeeAnswer.setImageResource(R.drawable.ic_bq_kda_1)
                            mViewBinding.tvSeeAnswer.text = getString(R.string.ViewAnalysis)
                            getCurrentFragment()?.showHideAnswer(true)
                        } else {
                            //解析界面
                            mViewBinding.ivSeeAnswer.setImageResource(if (isDark) R.drawable.ic_bq_kda_dark else R.drawable.ic_bq_kda)
                            mViewBinding.tvSeeAnswer.text = getString(R.string.my_answer)
                            getCurrentFragment()?.showHideAnswer(false)
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Coming back from the results with local content asks to confirm a return. Every other
        // case goes to the exit dialog.
        if (isToAnswerResult && answerResult) {
            showCommonDialogExt(
                getString(R.string.returnAnswerResults),
                getString(R.string.ConfirmReturn),
                getString(R.string.DonTReturnTemporarily), {}, {
                    finish()
                })
        } else {
            showFinishDialog()
        }
    }


    private fun showLastItemDialog() {
        // One action finishes without submitting and the other runs finishUpExam.
        showCommonDialogExt(
            getString(R.string.finish_exam),
            getString(R.string.SubmitAnswerSheet),
            getString(R.string.ExitAnswer),
            {
                finish()
            }, {
                finishUpExam()
            })
    }

    private fun showFinishDialog() {
        showCommonDialogExt(
            getString(R.string.are_you_sure),
            getString(R.string.ContinueToAnswer),
            getString(R.string.ExitAnswer),
            {
                // Offline with an offline name, every page's answer is saved before leaving,
                // marked as not finished. Online, the activity just finishes.
                if (!NetworkUtil.isConnected()) {
                    if (offlineName.isNotEmpty()) {
                        fragments.forEach {
                            it as BqContentFragment
                            it.addAnswerOffline(offlineAnswerList)
                        }
                        offlineAnswer.isFinish = false
                        offlineAnswer.answer = offlineAnswerList
                        OfflineDataBase.setCateAnswerList(id, offlineAnswer)
                    }
                }
                finish()
            }
        )

    }

    /**
     * A single choice scores 1 for an exact match, else 0. Other types: an empty choice scores 0,
     * an exact match 2, and a one-character choice 0.5 if the solution contains it. A longer
     * choice scores 0.5 per picked item the solution contains, but drops to 0 on any miss or when
     * it picks more items than the solution has. Example with solution "A,B,C": "A,C" gives 1.0,
     * "A,D" gives 0.0 and "B" gives 0.5.
     */
    private fun getMyScore(myOption: String, solution: String, type: String): Double {
        return if (type == "single") {
            if (myOption == solution) {
                1.0
            } else {
                0.0
            }
        } else {
            //多选时
            if (myOption.isEmpty())
                return 0.0
            var totalScore = 0.0
            if (myOption == solution) {
                totalScore = 2.0
            } else {
                if (myOption.length == 1) {
                    if (solution.contains(myOption)) {
                        totalScore = 0.5
                    }
                } else {
                    if (solution.split(",").size >= myOption.split(",").size) {
                        for (item in myOption.split(",")) {
                            if (solution.contains(item)) {
                                totalScore += 0.5
                            } else {
                                totalScore = 0.0
                                break
                            }
                        }

                    }
                }
            }
            totalScore
        }
    }

    /**
     * Passes a font change on to every page that already exists.
     */
    fun setFontSize() {
        fragments.forEach { fragment ->
            if (fragment is BqContentFragment) {
                fragment.setFontSize()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing extras keep the field defaults: id 0, homeType -1, false flags and an empty
        // offlineName.
        intent.extras?.apply {

            id = getInt("DATA_KEY", 0)
            homeType = getInt("HOME_TYPE", -1)
            isErrorOnly = getBoolean("isErrorOnly")
            isChapter = getBoolean("isChapter")
            isReStart = getBoolean("isReStart")
            answerResult = getBoolean("answerResult")
            offlineName = getString("offlineName") ?: ""
        }
        with(mViewBinding) {
            // This toolbar setup is provisional. setTheme at the end of initView applies the
            // toolbar for the stored theme.
            mToolbar.initBack(appViewModel.bqTitle.value.toString(), hideLine = true) {
                onBackPressed()
            }
            // Offline content is loaded from MMKV only for a fresh attempt: not from the results
            // page, and with homeType below 2. The bar under constraintLayout is shown only
            // outside chapter mode.
            if (offlineName.isNotEmpty() && !answerResult && homeType < 2) {
                if (!isChapter) {
                    constraintLayout.visible()
                } else {
                    constraintLayout.gone()
                }
                val bqContentStr = mmkv.decodeString(offlineName)
                val bqContentBean: BqContentBean =
                    GsonUtil.fromJson(bqContentStr, BqContentBean::class.java)
                // postValue delivers on the main thread later. The observer added by initListener
                // below still receives it, because LiveData hands its latest value to new
                // observers.
                mViewModel.list.postValue(bqContentBean)
            } else {
                when (homeType) {
                    -1 -> {
                        //练习模式时带cateId 和 isChapter
                        if (!isChapter) {
                            constraintLayout.visible()
                        } else {
                            constraintLayout.gone()
                        }
                        mViewModel.prepareExamCard(id, isChapter, isReStart)
                    }
                    1 -> {
                        //收藏页
                        val isToday: Int = appViewModel.only_today.value ?: 0
                        // A missing only_today value is sent as 0.
                        mViewModel.prepareCollectChapterCard(id, isToday, isReStart)
                    }
                    else -> {
                        if (answerResult) {
                            // Only a non-error-only session counts as coming from the results
                            // page.
                            isToAnswerResult = !isErrorOnly
                            constraintLayout.gone()
                            val bean = appViewModel.bqContent.value
                            if (bean != null) {
                                // Unless homeType equals MY_RESULT_INDEX (-3), only answered,
                                // wrong subjects are kept. A user answer "A" against right answer
                                // "B" stays, while a blank answer or a matching one is dropped.
                                if (homeType != MY_RESULT_INDEX) {
                                    val newSubjectList =
                                        arrayListOf<Subject>()
                                    bean.subject_list.forEach {
                                        val myAnswer = it.my_answer?.user_answer ?: ""
                                        if (myAnswer.isNotEmpty() && myAnswer != it.my_answer?.right_answer) {
                                            newSubjectList.add(it)
                                        }
                                    }
                                    bean.subject_list = newSubjectList
                                }
                                // An error-only redo clears the previous answers and resets each
                                // option's answer type to none.
                                if (isErrorOnly) {
                                    bean.subject_list.forEach {
                                        it.my_answer = null
                                        it.subject?.content?.forEach { item ->
                                            item.myAnswer = null
                                            item.myAnswerType = Constant.ANSWER_TYPE_NONE
                                        }
                                    }
                                }
                                mViewModel.list.postValue(bean)
                            }
                            // Leaves the with block only, so initListener and setTheme still run.
                            return@with
                        }
                        // Reached for values up to 2 other than -1 and 1. isErrorOnly selects the
                        // wrong-history card, otherwise the wrong-log card filtered by only_today
                        // and error_num.
                        if (homeType <= 2) {
                            //错题页
                            if (isErrorOnly) {
                                mViewModel.prepareWrongHistoryCard(id, isReStart)
                            } else {
                                //只刷今日错题时
                                val isToday: Int = appViewModel.only_today.value ?: 0
                                val wrongId: Int = appViewModel.error_num.value ?: 0
                                mViewModel.prepareWrongLogCard(id, isToday, wrongId, isReStart)
                            }
                        } else {
                            //答案结果页
                            isToAnswerResult = true
                            if (!isChapter) {
                                constraintLayout.visible()
                            } else {
                                constraintLayout.gone()
                            }
                            val bean = appViewModel.bqContent.value
                            if (bean != null) {
                                mViewModel.list.postValue(bean)
                            }
                        }
                    }
                }
            }

        }
        initListener()
        setTheme()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, since registerForActivityResult must be called before the
        // activity is started.
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                when (it.resultCode) {
                    //跳答题解析
                    RESULT_OK -> {
                        isToAnswerResult = true
                        it.data?.apply {
                            val isErrorOnly = getBooleanExtra("isErrorOnly", false)
                            fragments.forEach { f ->
                                f as BqContentFragment
                                mViewBinding.viewpager2.setCurrentItem(0, false)
                                f.showAnswerAnalysis(isErrorOnly)
                            }
                        }
                    }
                    //提交答案
                    MY_RESULT_OK -> {
                        // The answer sheet asked for submission.
                        finishUpExam()
                    }
                    MY_RESULT_POS -> {
                        // A missing extra gives id 0. If no subject has the id, the handler
                        // returns without changing the page.
                        val id = it.data?.getIntExtra("ImagePos", 0)
                        val subject =
                            dataList.subject_list.firstOrNull { s -> s.subject.id == id }
                                ?: return@registerForActivityResult
                        isToAnswerResult = true

                        mViewBinding.viewpager2.setCurrentItem(
                            dataList.subject_list.indexOf(subject),
                            false
                        )
                    }
                    // Same jump as MY_RESULT_POS but leaves isToAnswerResult unchanged.
                    MY_RESULT_INDEX -> {
                        val id = it.data?.getIntExtra("ImagePos", 0)
                        val subject =
                            dataList.subject_list.firstOrNull { s -> s.subject.id == id }
                                ?: return@registerForActivityResult
                        mViewBinding.viewpager2.setCurrentItem(
                            dataList.subject_list.indexOf(subject),
                            false
                        )
                    }
                }
            }
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        mViewModel.run {
            removeErrorSubject.observe(this@BrushQuestionsActivity, Observer {
                //移除错题回调
                removeWrong(dataList.subject_list[mViewBinding.viewpager2.currentItem].subject.id)
            })
            finishExamCard.observe(this@BrushQuestionsActivity, Observer {
                // Stores the server result, shares the answered list, then asks for the
                // wrong-question list. That observer navigates to the results.
                finishExamBean = it.copy(offlineName = "")
                appViewModel.bqContent.value = dataList
                getAllWrongLogList()
            })
            getAllWrongLogList.observe(this@BrushQuestionsActivity, Observer {
                it?.let { bean ->
                    val localList = OfflineDataBase.getFavoriteList(true)
                    //服务器的错题加到离线的错题
                    localList.addAll(bean.list)
                    // Merges local and server wrong entries by subject_id, keeping the first
                    // occurrence, so local entries win. Local ids [3,5] and server ids [5,8] give
                    // [3,5,8].
                    val set = HashSet<Int>()
                    val newList = ArrayList<OfflineFavoriteBeanItem>()
                    localList.forEach { item ->
                        if (set.add(item.subject_id)) {
                            newList.add(item)
                        }
                    }
                    mmkv.encode("DATA_WRONG_KEY", GsonUtil.toJson(newList))
                    goResult()
                }
            })
        }
    }

    /**
     * The result codes are negative and differ from Activity.RESULT_OK (-1) and RESULT_CANCELED
     * (0), so the launcher handler can tell them apart.
     */
    companion object {
        const val MY_RESULT_OK = -2
        const val MY_RESULT_INDEX = -3
        const val MY_RESULT_POS = -4
        /**
         * Packs the session arguments into the extras that initView reads. useLocalContent is
         * stored under "answerResult".
         */
        fun goto(
            id: Int,
            isErrorOnly: Boolean,
            isChapter: Boolean,
            homeType: Int = -1,
            offlineName: String = "",
            isReStart: Boolean = false,
            useLocalContent: Boolean = false
        ) {
            val bundle = Bundle()
            bundle.putInt("DATA_KEY", id)
            bundle.putInt("HOME_TYPE", homeType)
            bundle.putBoolean("isErrorOnly", isErrorOnly)
            bundle.putBoolean("isChapter", isChapter)
            bundle.putBoolean("isReStart", isReStart)
            bundle.putString("offlineName", offlineName)//离线练习名称
            bundle.putBoolean("answerResult", useLocalContent)//从试卷成绩结果页进入
            openActivity(BrushQuestionsActivity::class.java, bundle)
        }
    }


}
