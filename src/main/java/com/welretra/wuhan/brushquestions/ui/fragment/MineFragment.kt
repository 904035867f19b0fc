package com.welretra.wuhan.brushquestions.ui.fragment

import android.os.Bundle

import statusbar.window.bar.StatusBar

import com.afollestad.materialdialogs.o2
import com.afollestad.materialdialogs.q0
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.appViewModel
import com.welretra.wuhan.brushquestions.app.base.BaseNewFragment
import com.welretra.wuhan.brushquestions.app.ext.loadCircleImageFrom
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.app.ext.setRedDot
import com.welretra.wuhan.brushquestions.app.ext.showBottomDialog
import com.welretra.wuhan.brushquestions.data.response.PersonInfo
import com.welretra.wuhan.brushquestions.data.response.SimpleDataBean
import com.welretra.wuhan.brushquestions.databinding.FragmentMineBinding
import com.welretra.wuhan.brushquestions.ui.activity.AboutUsActivity
import com.welretra.wuhan.brushquestions.ui.activity.AccountManagerActivity
import com.welretra.wuhan.brushquestions.ui.activity.CommonActivity
import com.welretra.wuhan.brushquestions.ui.activity.FeedbackActivity
import com.welretra.wuhan.brushquestions.ui.activity.LoginActivity
import com.welretra.wuhan.brushquestions.ui.activity.MsgListActivity
import com.welretra.wuhan.brushquestions.ui.activity.MyActivationCodeActivity
import com.welretra.wuhan.brushquestions.ui.activity.PersonInfoActivity
import com.welretra.wuhan.brushquestions.ui.viewmodel.MineViewModel

import helper.app.base.common.AppManager
import helper.app.base.common.ClickUtils
import helper.app.base.network.NetUtils

import kit.json.GsonUtil

import me.hgj.mvvmhelper.ext.d
import me.hgj.mvvmhelper.ext.f

class MineFragment : BaseNewFragment<MineViewModel, FragmentMineBinding>() {
    override fun onResume() {
        super.onResume()
        StatusBar.with(this).apply {
            titleBar(mViewBind.constraintLayout4)
            statusBarDarkFont(true, 0.2f)
        }.init()
        // Runs on every resume, so the header refreshes after returning from PersonInfoActivity.
        lazyLoadData()
    }

    private fun initListener() {
        //事件
        with(mViewBind) {
            ClickUtils.setOnClickNoRepeat(
                llMineZHGL, llMineYJMS, llMineZTDX, llMineJHM,
                llMineBZFK, llMineGYWM, llMineTCDL, ivMineUpdate,
                ivMineHeader, tvMineName, tvMineNo, ivMineMsg
            ) {
                when (it) {
                    llMineZHGL -> f(AccountManagerActivity::class.java)
                    llMineYJMS -> CommonActivity.goto_(true)
                    llMineZTDX -> CommonActivity.goto_(false)
                    llMineJHM -> f(MyActivationCodeActivity::class.java)
                    llMineBZFK -> f(FeedbackActivity::class.java)
                    llMineGYWM -> f(AboutUsActivity::class.java)
                    llMineTCDL -> loginOut()
                    ivMineMsg -> mViewModel.readOrDeleteAllNotice(false)
                    // The observer below clears the unread count and opens the message list, so
                    // the list opens only after this call reports back, not on the tap itself.
                    ivMineUpdate, ivMineHeader, tvMineName, tvMineNo -> f(PersonInfoActivity::class.java)
                }
            }
        }


        appViewModel.subject.observe(this) {
            setCurrentProjectName(it.subjectName,it.cateName)
        }
        appViewModel.msgNoReadNum.observe(this){
            mViewBind.ivBqMsgDot.setRedDot(it)
        }

        mViewModel.readOrDeleteAllNotice.observe(this){
            appViewModel.msgNoReadNum.value = 0
            f(MsgListActivity::class.java)
        }
    }

    fun loginOut() {
        showBottomDialog(
            arrayListOf<SimpleDataBean>(
                SimpleDataBean("退出登录", "", true),
                SimpleDataBean("取消", "", false),
            )
        ) { position, content ->
            if (position == 0) {
                // Position 0 is the logout entry; cancel (position 1) does nothing. All activities
                // are finished before LoginActivity is passed on, so the screen that follows is
                // not closed with the rest.
                mmkv.k("TOKEN_KEY")
                appViewModel.clearAll()
                o2(getString(R.string.LogOut))
                AppManager.finishAllActivity()
                d(LoginActivity::class.java, true)
            }
        }
    }

    private fun setCurrentProjectName(parent: String,child:String) {
        mViewBind.tvMineProject.text = getString(R.string.engineeringRegulations, parent,child)
    }

    /**
     * A null PersonInfo, such as a failed parse of the cached JSON, leaves the header as it was.
     */
    private fun setHeaderUi(it: PersonInfo?) {
        it?.let {
            //头像
            mViewBind.ivMineHeader.loadCircleImageFrom(
                it.info.avatar,
                R.drawable.ic_user_def,
                R.drawable.ic_user_def
            )
            //姓名
            mViewBind.tvMineName.text = if (it.info.nickname.isEmpty()) "Fighter" else it.info.nickname
            //刷题数量
            mViewBind.tvAnswer.text = it.info.answer_info.total_num.toString()
            //正确率
            mViewBind.tvCorrectRate.text =
                Math.floor(it.info.answer_info.right_percent).toInt().toString() + "%"
            mViewBind.tvMineNo.text = getString(R.string.zwsid, it.info.id)
        }


    }


    override fun initView(savedInstanceState: Bundle?) {
        initListener()
        //获取缓存的工程法规
        setCurrentProjectName(mmkv.d("PARENT_NAME"),mmkv.d("cate_name_key"))
        //无网络 使用缓存数据
        if (!NetUtils.isNetworkAvailable()) {
            // Offline, the header comes from the last JSON cached under "userInfo"; with nothing
            // cached it keeps its layout defaults.
            mmkv.d("userInfo")?.apply {
                setHeaderUi(GsonUtil.fromJson(this, PersonInfo::class.java))
            }
        }
    }

    override fun lazyLoadData() {
        if (!NetUtils.isNetworkAvailable()) { //无网络 使用缓存数据
            mmkv.d("userInfo")?.apply {
                //缓存个人信息
                setHeaderUi(GsonUtil.fromJson(this, PersonInfo::class.java))
            }
        } else {
            mViewModel.getUserInfo {
                o2(q0(it))
            }
        }
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        //观察个人信息
        mViewModel.userInfo.observe(this) {
            //缓存个人信息
            mmkv.g("userInfo", GsonUtil.toJson(it))
            setHeaderUi(it)
        }
    }


}
