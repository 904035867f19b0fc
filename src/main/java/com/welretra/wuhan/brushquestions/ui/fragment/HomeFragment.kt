/*
 * Drives the home screen: a banner, the current subject label and three tabs of question lists
 * keyed by a category id. A subject picked in SubjectListActivity comes back through the result
 * launcher, is saved to MMKV and published to appViewModel.subject. The subject observer then
 * builds the tabs on its first call and only notifies the adapter after that. refreshById reloads
 * the banner and the child lists on resume, after a pick and on network changes. Banner taps
 * without a VIP card go through an activation-code dialog before YatiActivity opens.
 */
package com.welretra.wuhan.brushquestions.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import me.hgj.mvvmhelper.ext.showToast
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ktx.immersionBar
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.appViewModel
import com.welretra.wuhan.brushquestions.app.base.BaseNewFragment
import com.welretra.wuhan.brushquestions.app.event.AppSubCate
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.app.ext.init
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.app.ext.showActiveCodeDialog
import com.welretra.wuhan.brushquestions.data.response.Category
import com.welretra.wuhan.brushquestions.databinding.FragmentHomeBinding
import com.welretra.wuhan.brushquestions.ui.activity.MainActivity
import com.welretra.wuhan.brushquestions.ui.activity.SubjectListActivity
import com.welretra.wuhan.brushquestions.ui.activity.YatiActivity
import com.welretra.wuhan.brushquestions.ui.adapter.BqBannerAdapter
import com.welretra.wuhan.brushquestions.ui.viewmodel.HomeViewModel
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.net.manager.NetState
import me.hgj.mvvmhelper.ext.openActivity

class HomeFragment : BaseNewFragment<HomeViewModel, FragmentHomeBinding>() {

    //题名字
    private var cateName: String = ""
    /**
     * Zero until a subject arrives from the result launcher or appViewModel.subject; child
     * fragments receive it on each reload.
     */
    private var cateId: Int = 0
    /**
     * Stays true until initMagicIndicator has created the three child fragments;
     * onNetworkStateChanged reads it so it never builds them itself.
     */
    private var isInit: Boolean = true
    private val bannerAdapter: BqBannerAdapter by lazy {
        BqBannerAdapter()
    }
    /**
     * Filled once, in tab order, and tested by refreshById to tell whether the lateinit children
     * exist yet.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Assigned only inside the first initMagicIndicator call, so reading them before then throws.
     */
    private lateinit var homeFragment: HomeFileFragment
    private lateinit var favorFragment: LocalFileFragment
    private lateinit var wrongFragment: LocalFileFragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach because result launchers must be registered before the fragment
        // is started. On RESULT_OK with data, the Category under DATA_KEY becomes the current
        // subject and the lists reload for its id.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data: Intent? = it.data
                if (data != null) {
                    val category = data.getSerializableExtra("DATA_KEY") as Category
                    cateName = category.name
                    cateId = category.id
                    // Republishing appViewModel.subject also triggers the observer in
                    // initListener, which rebinds the tabs.
                    setCurrentSubjectName()
                    refreshById()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        immersionBar {
            titleBar(mViewBind.customToolBar2)
            statusBarColor(R.color.white)
            statusBarDarkFont(true, 0.2f)
        }
        // Runs on every resume, so the banner and lists are fetched again each time the fragment
        // comes back to the front.
        refreshById()
    }

    fun createIntent(): Intent {
        val intent: Intent = Intent(requireActivity(), SubjectListActivity::class.java)
        val bundle: Bundle = Bundle()
        // The subject list gets the parent id saved under PARENT_ID; MMKV's decodeInt gives 0 when
        // that key is absent.
        bundle.putInt("DATA_KEY", mmkv.decodeInt("PARENT_ID"))
        intent.putExtras(bundle)
        return intent
    }

    private fun initListener() {
        mViewBind.run {
            setOnclickNoRepeat(
                tvSwitchSubject
            ) {
                run {
                    when (it) {
                        tvSwitchSubject -> {
                            launcher?.launch(createIntent())
                        }
                    }
                }
            }

            appViewModel.apply {
                // Each emission updates the label and either builds the tabs or, after the first
                // time, notifies the adapter.
                subject.observe(this@HomeFragment) {
                    cateName = it.cateName
                    cateId = it.cateId
                    mViewBind.tvCurrentSubject.text = cateName
                    initMagicIndicator()
                }
            }

        }
    }


    //设置顶部指示器
    private fun initMagicIndicator() {
        //如果已经有了适配器执行刷新
        if (isInit) {
            isInit = false
            val homeFile: String = getString(R.string.PastRealQuestions)
            val collect: String = getString(R.string.CollectionJia)
            val wrongBank: String = getString(R.string.WrongQuestionBank)
            val list = arrayListOf(homeFile, collect, wrongBank)
            // Each child gets the cateId current at this moment; later ids reach them only through
            // getDataList in refreshById.
            homeFragment = HomeFileFragment.newInstance(cateId)
            favorFragment = LocalFileFragment.newInstance(false, cateId)
            wrongFragment = LocalFileFragment.newInstance(true, cateId)
            fragments.add(homeFragment)
            fragments.add(favorFragment)
            fragments.add(wrongFragment)

            mViewBind.viewpager2.init(this, fragments)
            // Titles are looked up by position, so list must keep the same order as fragments.
            TabLayoutMediator(mViewBind.tabLayout, mViewBind.viewpager2) { tab, position ->
                tab.setText(list[position])
            }.attach()
        } else {
            // Later subject changes keep the same three fragments and only ask the adapter to
            // rebind.
            mViewBind.viewpager2.adapter?.notifyDataSetChanged()
        }
    }

    private fun setCurrentSubjectName() {
        // Takes the stored parent name and id from MMKV and replaces only the child category.
        appViewModel.subject.value = AppSubCate(
            mmkv.decodeString("PARENT_NAME") ?: "",
            mmkv.decodeInt("PARENT_ID"),
            cateName, cateId
        )
        mViewBind.tvCurrentSubject.text = cateName
        mmkv.encode("cate_id_key", cateId)
        mmkv.encode("cate_name_key", cateName)
    }

    private fun initBanner() {
        mViewBind.banner.apply {
            setAdapter(bannerAdapter)
            // when (true) takes the first branch whose condition holds; a null userInfo, info or
            // vip_card each lead to the activation dialog.
            setOnPageClickListener { view, position ->
                //没有会员卡时先输入激活码

                when (true) {
                    (appViewModel.userInfo.value?.info?.vip_card == null) -> {
                        (requireActivity() as MainActivity).showActiveCodeDialog { code, dialog ->
                            if (code.isBlank()) {
                                // A blank code sends no request and leaves the dialog open.
                                return@showActiveCodeDialog
                            }
                            // Kept so the useVipCardCode observer can dismiss this dialog once
                            // activation succeeds.
                            this@HomeFragment.dialog = dialog
                            mViewModel.useVipCardCode(code)
                        }
                    }
                    else -> openActivity(YatiActivity::class.java)
                }
            }
            // Inside apply, this is the banner, so the banner is added as an observer of the
            // fragment's lifecycle.
            lifecycle.addObserver(this)
        }

    }

    private fun refreshById() {
        mViewModel.getBannerList()
        // Before the tabs are built the list is empty and the lateinit children are unset, so only
        // the banner is fetched.
        if (fragments.isNullOrEmpty()) {
            return
        }
        // Page 0 is HomeFileFragment and pages 1 and 2 are LocalFileFragment, hence the cast;
        // after the current page, all three children are reloaded.
        if (mViewBind.viewpager2.currentItem == 0) {
            homeFragment.getDataList(true, cateId)
        } else {
            (fragments[mViewBind.viewpager2.currentItem] as LocalFileFragment).getDataList(true, cateId)
        }
        homeFragment.getDataList(true, cateId)
        favorFragment.getDataList(true, cateId)
        wrongFragment.getDataList(true, cateId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.customToolBar2.initBack(
            getString(R.string.bottom_title_file),
            0, true, R.color.white, R.color.black, false, false, {}
        )
        mViewBind.customToolBar2.isShowEve(true)
        initListener()

        initBanner()
    }

    var dialog: MaterialDialog? = null

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        // On activation: toast, close the stored dialog, then fetch user info, whose observer
        // opens YatiActivity.
        mViewModel.useVipCardCode.observe(this) {
            "激活成功".showToast()
            dialog?.dismiss()
            mViewModel.getUserInfo()
        }

        mViewModel.getBannerList.observe(this) {
            it?.run {
                // The banner shows wen_dang.list, while the whole response is shared through
                // appViewModel.banner.
                mViewBind.banner.create(it.wen_dang.list)
                appViewModel.banner.value = it
            }
        }

        // Each user info result is published app-wide and opens YatiActivity.
        mViewModel.userInfo.observe(this) {
            appViewModel.userInfo.value = it
            openActivity(YatiActivity::class.java)
        }
    }

    override fun onNetworkStateChanged(netState: NetState) {
        super.onNetworkStateChanged(netState)
        if (netState.isSuccess) {
            // This path never builds the tabs. It only refreshes an adapter that already exists.
            mViewModel.getBannerList()
            if (!isInit) initMagicIndicator()
        }

        // Runs whatever the network state.
        refreshById()
    }

}
