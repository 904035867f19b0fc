/*
 * One screen serves two modes, chosen by the "isErrorOnly" extra: the wrong-question bank or the
 * favorites. It builds two WrongQFragment tabs in a ViewPager2 with a bound indicator, and every
 * action works on whichever tab is current. In wrong mode, a confirmed toolbar button asks the
 * view model to clear all wrong questions. When that result arrives, the offline wrong list is
 * removed too and the current tab reloads. Export asks for a PDF built from the current tab's
 * cateId and idString.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.database.OfflineDataBase
import com.welretra.wuhan.brushquestions.app.ext.bindViewPager2
import com.welretra.wuhan.brushquestions.app.ext.init
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.app.ext.showCommonDialogExt
import com.welretra.wuhan.brushquestions.databinding.ActivityWrongAndCollectionsBinding
import com.welretra.wuhan.brushquestions.ui.fragment.WrongQFragment
import com.welretra.wuhan.brushquestions.ui.viewmodel.BQViewModel
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.openActivity
import me.hgj.mvvmhelper.ext.showToast

class WrongAndCollectionsActivity : BaseNewActivity<BQViewModel, ActivityWrongAndCollectionsBinding>() {

    /**
     * Drives the titles, the clear button, the fragment type and the export request; it is set
     * once from the launch extras.
     */
    private var isWrong = false
    private val titles = arrayListOf<String>()
    /**
     * Indexed by ViewPager2 position; titles and fragments are added in the same order, so tab i
     * shows fragment i.
     */
    private var fragments = arrayListOf<Fragment>()

    //标题栏
    private fun initTitleBar() {
        mToolbar.initBack(if (isWrong) "错题库" else "收藏夹") { finish() }
        // The clear-all button exists only in wrong mode; favorites get no right button.
        if (isWrong) {
            with(mToolbar.rightButton) {
                text = "全部清除"
                setTextColor(getColorExt(R.color.my_red))
                clickNoRepeat {
                    showCommonDialogExt(content = "确定要全部清除吗？", onSubmit = { mViewModel.clearAllErrorSubject() })
                }
            }
        }
    }

    private fun initListener() {
        mViewBinding.tvExport.clickNoRepeat {
            // The cast relies on initTabLayout adding only WrongQFragment pages.
            val fragment = fragments[mViewBinding.viewPager2.currentItem] as WrongQFragment
            mViewModel.exportWrongOrCollectionToPdf(isWrong, fragment.cateId, fragment.idString)
        }

        // Runs once the view model reports the clear. The local offline wrong list is removed as
        // well, so cached data matches, and only the visible tab is reloaded.
        mViewModel.clearAllErrorSubject.observe(this) {
            OfflineDataBase.removeWrongList()
            getString(R.string.successfulOperation).showToast()
            (fragments[mViewBinding.viewPager2.currentItem] as WrongQFragment).loadList()
        }

    }

    //tabLayout初始化
    private fun initTabLayout() {
        titles.add(if (isWrong) "章节错题" else "章节收藏")
        titles.add(if (isWrong) "今日错题" else "今日收藏")
        // The second argument is 0 for the chapter tab and 1 for the today tab, matching the title
        // order above.
        fragments.add(WrongQFragment.newInstance(isWrong, 0))
        fragments.add(WrongQFragment.newInstance(isWrong, 1))

        mViewBinding.viewPager2.init(this, fragments)
        mViewBinding.magicIndicator2.bindViewPager2(mViewBinding.viewPager2, titles, R.color.colorPrimary)
    }

    override fun initView(savedInstanceState: Bundle?) {
        intent?.extras?.let {
            isWrong = it.getBoolean("isErrorOnly", false)
        }
        // isWrong must be parsed before these calls, since the title bar and tabs both read it.
        initTitleBar()
        initListener()
        initTabLayout()
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()

        with(mViewModel) {
            // Only a toast is shown; the message points the user to the documents section to
            // download the PDF.
            exportWrongOrCollectionToPdf.observe(this@WrongAndCollectionsActivity) {
                "导出PDF成功,可以在【文档】中进行下载".showToast()
            }
        }
    }


    companion object {
        fun goto(isErrorOnly: Boolean) {
            val mBundle = Bundle()
            mBundle.putBoolean("isErrorOnly", isErrorOnly)
            openActivity(WrongAndCollectionsActivity::class.java, mBundle)
        }
    }

    override fun onRestart() {
        super.onRestart()
        (fragments[mViewBinding.viewPager2.currentItem] as? WrongQFragment)?.let {
            if (!it.isSwitchSubject) {
                it.loadList()
            }
        }
    }
}
