/*
 * Builds the question-practice home screen: the current parent subject and sub-subject, two child
 * pages in a ViewPager2, a banner, the user's avatar and learned days, and the unread-message dot.
 * State lives in the parentId, cateId and name fields, is mirrored to mmkv keys, and is published
 * through appViewModel.subject. Changes can come from the subject popup, from the
 * SubjectListActivity result or from the shared subject LiveData, and refreshById pushes them into
 * both child pages. When online, BQViewModel requests fill the observers set up in
 * onRequestSuccess; when offline, cached JSON from mmkv is shown instead. onAttach must register
 * the launcher, and initView must restore the ids before it builds the pages.
 */
package com.welretra.wuhan.brushquestions.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import me.hgj.mvvmhelper.net.manager.NetState
import me.hgj.mvvmhelper.ext.textString
import me.hgj.mvvmhelper.ext.dp
import me.hgj.mvvmhelper.ext.logMessage
import me.hgj.mvvmhelper.ext.setupLinearLayout
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.appViewModel
import com.welretra.wuhan.brushquestions.app.base.BaseNewFragment
import com.welretra.wuhan.brushquestions.app.database.OfflineDataBase
import com.welretra.wuhan.brushquestions.app.event.AppSubCate
import com.welretra.wuhan.brushquestions.app.ext.colorSpan
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.app.ext.init
import com.welretra.wuhan.brushquestions.app.ext.loadCircleImageFrom
import com.welretra.wuhan.brushquestions.app.ext.setRedDot
import com.welretra.wuhan.brushquestions.data.response.Category
import com.welretra.wuhan.brushquestions.data.response.HomeCategory
import com.welretra.wuhan.brushquestions.data.response.PersonInfo
import com.welretra.wuhan.brushquestions.data.response.SimpleDataBean
import com.welretra.wuhan.brushquestions.databinding.FragmentBQBinding
import com.welretra.wuhan.brushquestions.ui.activity.MainActivity
import com.welretra.wuhan.brushquestions.ui.activity.MsgListActivity
import com.welretra.wuhan.brushquestions.ui.activity.OffLineCloudActivity
import com.welretra.wuhan.brushquestions.ui.activity.SubjectListActivity
import com.welretra.wuhan.brushquestions.ui.activity.WebActivity
import com.welretra.wuhan.brushquestions.ui.activity.WrongAndCollectionsActivity
import com.welretra.wuhan.brushquestions.ui.adapter.BqBannerAdapter
import com.welretra.wuhan.brushquestions.ui.adapter.KmArrayListAdapter
import com.welretra.wuhan.brushquestions.ui.viewmodel.BQViewModel
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import rxhttp.wrapper.utils.GsonUtil
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.openActivity
import me.hgj.mvvmhelper.util.NetworkUtil

class BQFragment : BaseNewFragment<BQViewModel, FragmentBQBinding>()  {

    /**
     * Filled in initHeader with one title per child page, in the same order as fragments.
     */
    private val titles= arrayListOf<String>()

    /**
     * Index 0 is a BQChildFragment and index 1 is a BQChild2Fragment; refreshById casts by these
     * indices, so the order in initTabLayout must not change.
     */
    private var fragments = ArrayList<Fragment>()

   /**
    * Built on first use in showDialog and set back to null whenever a new category list arrives.
    */
   private var mPopWindow:PopupWindow?=null

    /**
     * Latest vertical offset of nestedScrollView, used to place the popup; it stays 0 below API 23
     * because the listener is only set from M up.
     */
    private  var mScrollY= 0
    private var cateId  =0

    /**
     * 0 means no parent subject is stored yet, and onRequestSuccess then falls back to the first
     * category.
     */
    private var parentId =0
    private var cateName = ""
    private var parentName =""

    /**
     * Replaced on each homeCategory emission; popup row i (i ≥ 1) maps to categoryList[i - 1].
     */
    private var categoryList : List<Category>  = ArrayList()

    /**
     * Registered in onAttach and launched by tvSwitchSubject; the result handler updates the
     * sub-subject.
     */
    var  launcher: ActivityResultLauncher<Intent>? = null

    private val  bannerAdapter  by lazy {  BqBannerAdapter() }

    /**
     * Runs each time a banner list arrives. A click reads the banner at that position from
     * appViewModel.banner and opens WebActivity only when its link is not blank, with "详情" as the
     * title fallback.
     */
    private fun initBanner() {
        mViewBind.banner.apply {
            setAdapter(bannerAdapter)
            setOnPageClickListener { _, position ->
                val banner = appViewModel.banner.value?.shua_ti?.list?.get(position)
                val url = banner?.link
                if (!url.isNullOrBlank()){
                    val title = (banner?.title?:"详情")
                    WebActivity.goto(banner?.link?:"",title)
                }
            }
            // Inside apply, this is the banner, so the banner is added as an observer of the
            // fragment lifecycle.
            lifecycle.addObserver(this)
        }
    }
    /**
     * The status bar is set up again on every resume, and the unread-notice count is refetched so
     * the red dot stays current.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).apply {
            titleBar(mViewBind.clWhite)
            statusBarDarkFont(true, 0.2f)
            statusBarColor(R.color.white)
            init()
        }
        mViewModel.getNoReadNoticeNum()
    }


    /**
     * Reads PARENT_ID from mmkv rather than the field; each place that changes parentId also
     * encodes it, so the two match.
     */
    fun createIntent(): Intent {
        val intent = Intent(requireActivity(), SubjectListActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("DATA_KEY", mmkv.decodeInt("PARENT_ID"))
        intent.putExtras(bundle)
        return intent
    }

    /**
     * Defaults to the first category and its first child. Example: [A(id 5, children [B(id 9)])]
     * gives parentId 5 and cateId 9. With an empty list the fields keep their values, but the
     * labels are still refreshed and published.
     */
    private fun initFirstParams(){
        if (categoryList.isNotEmpty()) {
            parentId = categoryList[0].id
            parentName = categoryList[0].name

            mmkv.encode("PARENT_ID", parentId)
            mmkv.encode("PARENT_NAME", parentName)

            if (categoryList[0].childlist.isNotEmpty()) {
                cateId = categoryList[0].childlist[0].id
                cateName = categoryList[0].childlist[0].name
                mmkv.encode("cate_id_key", cateId)
                mmkv.encode("cate_name_key", cateName)
            }
        }
        setCurrentSubjectName()
    }


    /**
     * Shows the default image first; offline, the avatar comes from the cached userInfo JSON
     * instead.
     */
    private fun initHeader() {
        titles.add(getString(R.string.ChapterRealQuestions))
        titles.add(getString(R.string.PastRealQuestions))

        mViewBind.ivBqLearned.loadCircleImageFrom(R.drawable.ic_default_image)
        if (!NetworkUtil.isConnected()) {
            val userInfoStr = mmkv.decodeString("userInfo")
            if (userInfoStr!=null){
                val bean = GsonUtil.fromJson(userInfoStr, PersonInfo::class.java)
                setUserImage(bean)
            }
        }
    }

    private fun initListener() {
        mViewBind.run {
            // setOnclickNoRepeat sends all nine views to one handler; ivBqMsg is the only view
            // with no branch, so it ends in else.
            setOnclickNoRepeat(
                frameLayout,
                tvSwitchSubject,
                llCollection,
                llWrong,
                llOutlyingCloud,
                ivBqMsg,
                ivBqLearned,
                tvBtnLeft,
                tvBtnRight,
             ) {
                    when (it) {
                        // Switches MainActivity to its item at index 2.
                        mViewBind.ivBqLearned -> {
                            (requireActivity() as MainActivity).setItem(2)
                        }
                        mViewBind.frameLayout -> {

                            showDialog()
                        }
                        tvSwitchSubject -> {
                            launcher?.launch(createIntent())
                        }
                        llCollection -> {
                            WrongAndCollectionsActivity.goto(false)//收藏
                        }
                        llOutlyingCloud -> {
                            //离线缓存  收藏&错题
                            openActivity(OffLineCloudActivity::class.java)
                        }
                        llWrong -> {
                            WrongAndCollectionsActivity.goto(true)//错题
                        }
                        // Shows page 0 without animation and moves the highlight colour to the
                        // left button; tvBtnRight mirrors this for page 1.
                        tvBtnLeft -> {
                            llBqSwitch.setBackgroundResource(R.drawable.bg_left_white)
                            viewpager2.setCurrentItem(0, false)
                            tvBtnLeft.setTextColor(getColorExt(R.color.colorBlackGry))
                            tvBtnRight.setTextColor(getColorExt(R.color.my_gray))
                        }
                        tvBtnRight -> {
                            llBqSwitch.setBackgroundResource(R.drawable.bg_left_gray)
                            viewpager2.setCurrentItem(1, false)
                            tvBtnRight.setTextColor(getColorExt(R.color.colorBlackGry))
                            tvBtnLeft.setTextColor(getColorExt(R.color.my_gray))
                        }
                        else -> {
                            //消息图标
                             mViewModel.readOrDeleteAllNotice(false)
                        }
                }
            }
           // A subject published by setCurrentSubjectName(true) lands here too. Passing false
           // avoids publishing again, which would re-enter this observer. Only the sub-subject
           // fields are copied; parentId and parentName stay as they are.
           appViewModel.subject.observe(this@BQFragment){subjectCate->
                     // 实现当前科目的切换
                    cateName = subjectCate.cateName
                    cateId = subjectCate.cateId
                    mmkv.encode("cate_name_key", cateName)
                    mmkv.encode("cate_id_key", cateId)
                    setCurrentSubjectName(false)
                         refreshById()

           }

            appViewModel.msgNoReadNum.observe(this@BQFragment){
                ivBqMsgDot.setRedDot(it)
            }

        // View.OnScrollChangeListener exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nestedScrollView.setOnScrollChangeListener(object : View.OnScrollChangeListener {
                override fun onScrollChange(
                    v: View?,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    "scrollY:$scrollY + oldScrollY:$oldScrollY".logMessage()
                    mScrollY = scrollY
                }
            })
        }
   }
    }

    /**
     * Restores the last chosen subject; missing names become empty strings.
     */
    private  fun initParams() {

        cateId = mmkv.decodeInt("cate_id_key")
        cateName = mmkv.decodeString("cate_name_key")?:""

        parentId = mmkv.decodeInt("PARENT_ID")
        parentName = mmkv.decodeString("PARENT_NAME")?:""
    }

    /**
     * Relies on initParams having run first, so both pages start with the stored parentId and
     * cateId.
     */
    private fun initTabLayout() {
        fragments.add(BQChildFragment.newInstance(parentId,cateId))
        fragments.add(BQChild2Fragment.newInstance(parentId,cateId))

        mViewBind.viewpager2.init(this, fragments, false)
    }


    /**
     * Order matters: the ids must be restored before the pages are built, and the pages must exist
     * before the listeners can call refreshById.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //初始化参数
        initParams()
        //初始化界面
        initHeader()
        //初始化子页面
        initTabLayout()
        //初始化点击事件
        initListener()

           // Their results are merged with local data and cached in mmkv by the observers in
           // onRequestSuccess.
           mViewModel.getAllFavoriteList()
           mViewModel.getAllWrongLogList()

    }

    /**
     * Reloads the screen data and pushes the current ids into both child pages.
     */
    fun autoRefresh() {
        lazyLoadData()
        refreshById()
    }



    override fun lazyLoadData() {
        super.lazyLoadData()
        // Offline, the category list comes from the "HomeCategory" entry that the
        // offlineCategoryList observer writes; no requests are made.
        if (!NetworkUtil.isConnected()) {

            val homeStr=mmkv.decodeString("HomeCategory")
             mViewModel.homeCategory.value=GsonUtil.fromJson(homeStr, HomeCategory::class.java)
            val userInfoStr = mmkv.decodeString("userInfo")
            if (userInfoStr!=null){
                val bean = GsonUtil.fromJson(userInfoStr, PersonInfo::class.java)
                setUserImage(bean)
            }

        } else {
            //获取用户信息
            mViewModel.getUserInfo()
            mViewModel.offlineCategoryList()
            mViewModel.homeCategory()
            mViewModel.getNoReadNoticeNum()

            mViewModel.getBannerList()

        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // registerForActivityResult has to run before the fragment is created, so it is called
        // here rather than in a click handler.
        launcher =registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ){
            if (it.resultCode== Activity.RESULT_OK){
                val data: Intent? = it.data
                if (data!=null){
                    // SubjectListActivity returns the chosen Category as a Serializable under
                    // DATA_KEY; only the sub-subject changes, and parentId stays the same.
                    val category = data.getSerializableExtra("DATA_KEY") as Category
                    cateName = category.name
                    cateId = category.id

                    mmkv.encode("cate_name_key", cateName)
                    mmkv.encode("cate_id_key", cateId)
                    setCurrentSubjectName()

                }
            }
        }
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()

        mViewModel.homeCategory.observe(this) { bean ->
            bean?.let {
                categoryList = it.category
                // The subject popup is built again from the new list when it next opens.
                mPopWindow = null
                // A non-zero parentId means a subject was restored from mmkv, so the stored choice
                // is kept and only the labels are refreshed and published.
                if (parentId==0){
                    initFirstParams()
                }else{
                    setCurrentSubjectName()
                }
            }
        }
        mViewModel.offlineCategoryList.observe(this) { bean ->
            bean?.let {
                // The offline list is cached under "HomeCategory", which lazyLoadData parses when
                // there is no network.
                mmkv.encode("HomeCategory",GsonUtil.toJson(it))
            }
        }
        mViewModel.userInfo.observe(this) { bean ->
            bean?.let {
                mViewBind.ivBqLearned.loadCircleImageFrom(it.info.avatar, R.drawable.ic_user_def, R.drawable.ic_user_def)
                val learnDayText = getString(R.string.bq_learned, it.info.learn_days)

                // Colours from the character after "习" up to "天". Example: for "已学习12天",
                // indexOf("习") is 2 and indexOf("天") is 5, giving 3..5, which covers "12天".
                mViewBind.tvBqLearned.text = learnDayText.colorSpan((learnDayText.indexOf("习")+1)..learnDayText.indexOf( "天"),R.color.colorPrimary)
                mmkv.encode("userInfo",GsonUtil.toJson(it))
                // Shares the user info with other screens and keeps a JSON copy for offline use.
                appViewModel.userInfo.value=it
            }
        }
        mViewModel.getNoReadNoticeNum.observe(this) { bean ->
            bean?.let {
                appViewModel.msgNoReadNum.value=it.no_read_num
            }
        }

        mViewModel.getBannerList.observe(this) {
            if (it != null) {
                initBanner()
                // initBanner runs before create, so the adapter and click listener are in place
                // when the pages are built.
                mViewBind.banner.create(it.shua_ti.list)

                //主页快另一个地方Banner数据共享
                appViewModel.banner.value=it
            }
        }



        // Local favorites come first and the server list is appended, and only the first item for
        // each subject_id is kept, so local entries win. Example: local [s1] plus server [s1, s2]
        // gives [local s1, server s2].
        mViewModel.getAllFavoriteList.observe(this) { bean ->
            bean?.let {
                val list = OfflineDataBase.getFavoriteList()
                list.addAll(it.list)

                val  subjectIds = HashSet<Any?>()
                val distinctList = ArrayList<Any>()
                for (item in list) {
                    if (subjectIds.add(item.subject_id)) {
                        distinctList.add(item)
                    }
                }

                mmkv.encode("DATA_FAVORITE_KEY",GsonUtil.toJson(distinctList))
            }
        }
        mViewModel.getAllWrongLogList.observe(this) { bean ->
            bean?.let {
                // Same merge as the favorites, using the wrong-question list that
                // getFavoriteList(true) returns.
                val   list = OfflineDataBase.getFavoriteList(true)
                list.addAll(it.list)

                val  subjectIds = HashSet<Any?>()
                val distinctList = ArrayList<Any>()
                for (item in list) {
                    if (subjectIds.add(item.subject_id)) {
                        distinctList.add(item)
                    }
                }

                mmkv.encode("DATA_WRONG_KEY",GsonUtil.toJson(distinctList))
            }
        }

        // Runs after the message icon's readOrDeleteAllNotice(false): clears the shared unread
        // count and opens the message list.
        mViewModel.readOrDeleteAllNotice.observe(this) { bean ->
               appViewModel.msgNoReadNum.value=0
                openActivity(MsgListActivity::class.java)
        }
    }


    /**
     * Returns early while the pages do not exist yet, for example on a network callback before
     * initTabLayout has run.
     */
    private fun refreshById() {
        if (fragments.isEmpty()) return
        (fragments[0] as BQChildFragment).refreshById(parentId,cateId)
        (fragments[1] as BQChild2Fragment).getList(parentId,cateId)

    }

    /**
     * The card background depends on whether parentName contains "一". With publish true, the
     * subject is also sent to appViewModel.subject, which other observers receive.
     */
    private  fun setCurrentSubjectName(publish :Boolean=true) {
        mViewBind.tvCurrentSubject.text = cateName
        mViewBind.tvCurrentPpp.text = parentName

        if (parentName.contains("一")) {
            mViewBind. frameLayout.setBackgroundResource(R.drawable.bg_home_km1)
        } else {
            mViewBind. frameLayout.setBackgroundResource(R.drawable.bg_home_km)
        }

        if (publish){
            appViewModel.subject.value = AppSubCate(parentName,parentId,cateName,cateId)
        }
    }

    /**
     * Keeps the sub-subject with the same name if the new parent has one, otherwise takes the
     * first child. Example: current "数学" and children ["语文", "数学"] selects 数学's id. An empty
     * childlist leaves cateId and cateName unchanged.
     */
    private fun setKm(category: Category) {
        parentName = category.name
        parentId = category.id
        mmkv.encode("PARENT_ID", parentId)
        mmkv.encode("PARENT_NAME", parentName)
        //子科目
        if (category.childlist.isNotEmpty()) {
            val cateNameStr = mViewBind.tvCurrentSubject.textString()
            category.childlist.find {
                cateNameStr == it.name
            }.let {
                cateId =it?.id?:category.childlist[0].id
                cateName =it?.name?:category.childlist[0].name
            }
            mmkv.encode("cate_id_key", cateId)
            mmkv.encode("cate_name_key", cateName)
        }
        setCurrentSubjectName()
        refreshById()
    }


    /**
     * Renders cached user info the same way the userInfo observer renders fresh data.
     */
    private fun setUserImage(it: PersonInfo) {
        mViewBind.ivBqLearned.loadCircleImageFrom(
            it.info.avatar,
            R.drawable.ic_user_def,
            R.drawable.ic_user_def
        )
        val learnDayText = getString(R.string.bq_learned, it.info.learn_days)

        mViewBind.tvBqLearned.text =
            learnDayText.colorSpan((learnDayText.indexOf("习") + 1)..learnDayText.indexOf("天"), R.color.colorPrimary)
    }

    fun showDialog() {
        // The popup and its list are built on the first call after the categories load, so the
        // rows reflect the current categoryList.
        if (mPopWindow == null) {

            // Row 0 is a "科目" header; clicks on it are ignored.
            val list = ArrayList<SimpleDataBean>()
            list.add(SimpleDataBean("科目", "", false))
            for (item in categoryList) {
                list.add(
                    SimpleDataBean(
                        item.nickname,
                        item.name,
                        item.name == (mViewBind.tvCurrentPpp).textString()
                    )
                )
            }
            //加载弹出框的布局
            val view: View = LayoutInflater.from(requireActivity()).inflate(R.layout.popuplayout, null)
            //初始化弹窗
            mPopWindow = PopupWindow(view, WRAP_CONTENT, WRAP_CONTENT, true)
            view.findViewById<RecyclerView>(R.id.rvList).setupLinearLayout()
            val mKmArrayListAdapter = KmArrayListAdapter()
            mKmArrayListAdapter.setOnItemClickListener { adapter, view, position ->
                if (position != 0) {
                    // Clicking the parent that is already shown does nothing.
                    if (mKmArrayListAdapter.data[position].name != (mViewBind.tvCurrentPpp).textString()) {
                        //更改数据源，刷新列表
                        for (item in mKmArrayListAdapter.data) {
                            // Marks only the clicked row as selected so the popup shows the new
                            // choice the next time it opens.
                            item.isSelected =
                                mKmArrayListAdapter.data.indexOf(item) == position//是否选中
                        }
                       mPopWindow?.dismiss()
                        mKmArrayListAdapter.notifyDataSetChanged()
                        // Subtracts 1 to skip the header row.
                        setKm(categoryList[position - 1])
                    }
                }
            }
            mKmArrayListAdapter.setList(list)
            view.findViewById<RecyclerView>(R.id.rvList).adapter = mKmArrayListAdapter
        }
        // The popup sits right of the card's centre and just above its bottom edge.
        // frameLayout.x/y are layout positions, so mScrollY is subtracted to follow the scrolled
        // content. For example, with width 300 and x 0, the left edge is 150 + 15.dp.
        mPopWindow?.showAtLocation(
            mViewBind.frameLayout, Gravity.NO_GRAVITY,
            ( mViewBind.frameLayout).x.toInt()  + mViewBind.frameLayout.width / 2 * 1  + 15.dp,
            (mViewBind.frameLayout).y.toInt() + mViewBind.frameLayout.height  - 10.dp - mScrollY
        )
    }



    /**
     * Posting waits until the view has a width. The view is then measured at exactly that width
     * with an unspecified height, and the pager takes that height, or double it when i is 1.
     * Example: measured 400 gives 800 for i = 1 and 400 otherwise.
     */
    private fun updatePagerHeightForChild(view: View?, pager: ViewPager2, i: Int) {
        view?.let {
            it.post {
                val w = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
                val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                view.measure(w, h)

                // The layout params are only reassigned when the height actually changes, which
                // avoids an extra layout pass.
                if (pager.layoutParams.height != view.measuredHeight) {
                    pager.layoutParams = (pager.layoutParams).also { lp ->
                        lp.height = view.measuredHeight + when (i) {
                            1->view.measuredHeight * 1
                            else->0
                        }
                    }
                }
            }
        }
    }


    /**
     * Any change in network state triggers a full reload, including the child pages, so the screen
     * switches between cached and live data.
     */
    override fun onNetworkStateChanged(netState: NetState) {
        super.onNetworkStateChanged(netState)
        autoRefresh()
    }

    /**
     * Retry reloads only this screen's data; the child pages are not refreshed.
     */
    override fun onLoadRetry() {
        super.onLoadRetry()
        lazyLoadData()
    }
}
