/*
 * Shows offline cloud material for one chosen category across two ViewPager2 tabs, with a banner
 * above them. cateId and cateName start from appViewModel.subject, and each tab's OffLine1Fragment
 * is created with that id. Picking a new subject in SubjectListActivity returns a Category through
 * the launcher. That value updates the fields, the shared subject and MMKV, and then reloads both
 * fragments. Load-more on the SmartRefresh layout is forwarded to the fragment on the current tab,
 * except tab 0.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.appViewModel
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.event.AppSubCate
import com.welretra.wuhan.brushquestions.app.ext.init
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.data.response.Category
import com.welretra.wuhan.brushquestions.databinding.ActivityOffLineCloudBinding
import com.welretra.wuhan.brushquestions.ui.adapter.BqBannerAdapter
import com.welretra.wuhan.brushquestions.ui.fragment.OffLine1Fragment
import com.welretra.wuhan.brushquestions.ui.viewmodel.OffLineViewModel
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.visible
import me.hgj.mvvmhelper.util.NetworkUtil

class OffLineCloudActivity : BaseNewActivity<OffLineViewModel, ActivityOffLineCloudBinding>() {
    private val bannerAdapter: BqBannerAdapter by lazy { BqBannerAdapter() }

    /**
     * The selected child category. Its id and name are overwritten together on start and on each
     * returned result.
     */
    private var cateName: String = ""

    private var cateId: Int = 0

    private var fragments: ArrayList<Fragment> = arrayListOf()
    /**
     * Registered in onCreate so that it is ready before the switch-subject button can launch it.
     */
    var launcher: ActivityResultLauncher<Intent>? = null


    private fun initBanner() {
        mViewBinding.banner.apply {
            setAdapter(bannerAdapter)
            // A page tap opens that banner entry's link in WebActivity, and only when the link is
            // not blank.
            setOnPageClickListener { _, position ->
                appViewModel.banner.value?.li_xian_yun?.list?.get(position)!!.let {
                    if (it.link.isNotBlank()) {
                        WebActivity.goto(it.link, "详情")
                    }
                }
            }
            lifecycle.addObserver(this)
        }

        // Fills the banner from the li_xian_yun list that is already held in appViewModel.banner.
        // The click handler indexes the same list.
        mViewBinding.banner.create(appViewModel.banner.value?.li_xian_yun?.list)
    }

    private fun initSmartRefresh() {
        mViewBinding.listSmartRefresh.apply {
            // Pull-to-refresh is off, so this layout only handles load-more.
            setEnableRefresh(false)
        }.loadMore {
            val currentItem = mViewBinding.viewpager2.currentItem
            // Tab 0 does no paging here, so load-more ends at once. On other tabs the fragment at
            // currentItem is cast to OffLine1Fragment and asked for more with getList(cateId,
            // false).
            if (currentItem == 0) {
                mViewBinding.listSmartRefresh.finishLoadMore(true)
            } else {
                (fragments[currentItem] as OffLine1Fragment).getList(cateId, false)
            }
        }
    }

    /**
     * Passes the stored PARENT_ID to SubjectListActivity as DATA_KEY. The reply comes back under
     * the same key in the launcher's callback.
     */
    fun createIntent(): Intent {
        val intent = Intent(this, SubjectListActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("DATA_KEY", mmkv.decodeInt("PARENT_ID"))
        intent.putExtras(bundle)
        return intent
    }

    private fun initListener() {
        with(mViewBinding) {
            setOnclickNoRepeat(tvSwitchSubject) {
                if (it == tvSwitchSubject) {
                    launcher?.launch(createIntent())
                }
            }

            setOnclickNoRepeat(tvOffline1) {
                tvOffline1.setTextColor(getColorExt(R.color.colorPrimary))
                tvOffline2.setTextColor(getColorExt(R.color.color_707070))
                // The tab indices 0 and 1 match the order in which initViewPager2 adds the
                // fragments.
                viewpager2.setCurrentItem(0, true)
            }

            setOnclickNoRepeat(tvOffline2) {
                tvOffline2.setTextColor(getColorExt(R.color.colorPrimary))
                tvOffline1.setTextColor(getColorExt(R.color.color_707070))
                viewpager2.setCurrentItem(1, true)
            }
        }
        // This keeps the label in step with the shared subject, including the value written by
        // setCurrentSubjectName.
        appViewModel.subject.observe(this) {
            mViewBinding.tvCurrentSubject.text = it.cateName
        }
    }

    private fun initMasker() {
        // Connectivity is checked once during setup.
        if (!NetworkUtil.isConnected()) {
            mViewBinding.llMasker.visible()
        }
    }

    private fun initViewPager2() {
        // Index 0 is created with true and index 1 with false, and both receive the cateId known
        // at creation. For that reason initView assigns cateId before calling this.
        fragments.add(OffLine1Fragment.newInstance(true, cateId))
        fragments.add(OffLine1Fragment.newInstance(false, cateId))

        mViewBinding.viewpager2.init(this@OffLineCloudActivity, fragments, false)
    }

    private fun refreshById() {
        fragments.forEach { fragment ->
            if (fragment is OffLine1Fragment) {
                fragment.getList(cateId)
            }
        }
    }

    private fun setCurrentSubjectName() {
        // The parent name falls back to an empty string when MMKV has none. The selection is then
        // saved under cate_id_key and cate_name_key.
        appViewModel.subject.value =
            AppSubCate(mmkv.decodeString("PARENT_NAME").orEmpty(), mmkv.decodeInt("PARENT_ID"), cateName, cateId)
        mViewBinding.tvCurrentSubject.text = cateName
        mmkv.encode("cate_id_key", cateId)
        mmkv.encode("cate_name_key", cateName)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack(getString(R.string.offlineCloud)) {
            finish()
        }

        //默认绑定前面选好的标签
        (appViewModel.subject.value)?.let {
            cateId = it.cateId
            cateName = it.cateName
            mViewBinding.tvCurrentSubject.text = it.cateName
        }
        initMasker()
        initListener()
        initSmartRefresh()
        initBanner()
        initViewPager2()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a RESULT_OK reply with data is handled. The DATA_KEY extra is cast to Category,
        // stored and persisted, and then every fragment reloads with the new id.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { data ->
                    (data.getSerializableExtra("DATA_KEY") as Category).let { category ->
                        cateName = category.name
                        cateId = category.id
                        setCurrentSubjectName()
                        refreshById()
                    }
                }
            }
        }
    }

}
