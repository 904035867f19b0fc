/*
 * Shows the user's profile page: a header with avatar, name, answered-question count, correct rate
 * and id, the current subject label, an unread-message dot, and menu rows that open other screens
 * or log out. Each resume styles the status bar and reloads the header. When offline, the header
 * is rebuilt from JSON cached under "userInfo". When online, the view model is asked for user
 * info, and the userInfo observer set up in onRequestSuccess writes each result back to that
 * cache. The subject label and unread count come from the shared appViewModel.
 */
package com.welretra.wuhan.brushquestions.ui.fragment

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar

import me.hgj.mvvmhelper.ext.showToast
import me.hgj.mvvmhelper.ext.msg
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

import me.hgj.mvvmhelper.ext.finishAllActivity
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.util.NetworkUtil

import rxhttp.wrapper.utils.GsonUtil

import me.hgj.mvvmhelper.ext.gotoAndFinish
import me.hgj.mvvmhelper.ext.openActivity

class MineFragment : BaseNewFragment<MineViewModel, FragmentMineBinding>() {
    /**
     * Reloading here, not only once, refreshes the header every time this fragment comes back to
     * the front, for example after returning from PersonInfoActivity.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).apply {
            titleBar(mViewBind.constraintLayout4)
            statusBarDarkFont(true, 0.2f)
        }.init()
        lazyLoadData()
    }

    private fun initListener() {
        //事件
        with(mViewBind) {
            // One click handler serves all listed views, with repeat taps filtered by the helper.
            // Four header views (update icon, avatar, name, number) all lead to the same
            // PersonInfoActivity.
            setOnclickNoRepeat(
                llMineZHGL, llMineYJMS, llMineZTDX, llMineJHM,
                llMineBZFK, llMineGYWM, llMineTCDL, ivMineUpdate,
                ivMineHeader, tvMineName, tvMineNo, ivMineMsg
            ) {
                when (it) {
                    llMineZHGL -> openActivity(AccountManagerActivity::class.java)
                    llMineYJMS -> CommonActivity.goto(true)
                    llMineZTDX -> CommonActivity.goto(false)
                    llMineJHM -> openActivity(MyActivationCodeActivity::class.java)
                    llMineBZFK -> openActivity(FeedbackActivity::class.java)
                    llMineGYWM -> openActivity(AboutUsActivity::class.java)
                    llMineTCDL -> loginOut()
                    // The message list is not opened here; it opens in the readOrDeleteAllNotice
                    // observer once the view model posts a result.
                    ivMineMsg -> mViewModel.readOrDeleteAllNotice(false)
                    ivMineUpdate, ivMineHeader, tvMineName, tvMineNo -> openActivity(PersonInfoActivity::class.java)
                }
            }
        }


        // Observers use this fragment as lifecycle owner, so updates reach the views only while it
        // is active.
        appViewModel.subject.observe(this) {
            setCurrentProjectName(it.subjectName,it.cateName)
        }
        appViewModel.msgNoReadNum.observe(this){
            mViewBind.ivBqMsgDot.setRedDot(it)
        }

        mViewModel.readOrDeleteAllNotice.observe(this){
            // The shared unread count is reset before the list opens; the msgNoReadNum observer
            // above then passes 0 to setRedDot.
            appViewModel.msgNoReadNum.value = 0
            openActivity(MsgListActivity::class.java)
        }
    }

    /**
     * Logout runs only if the first dialog entry is chosen; the second entry does nothing.
     */
    fun loginOut() {
        showBottomDialog(
            arrayListOf<SimpleDataBean>(
                SimpleDataBean("退出登录", "", true),
                SimpleDataBean("取消", "", false),
            )
        ) { position, content ->
            if (position == 0) {
                // Steps run in order: drop the stored token, clear shared state, toast, finish
                // every activity, then start LoginActivity.
                mmkv.removeValueForKey("TOKEN_KEY")
                appViewModel.clearAll()
                getString(R.string.LogOut).showToast()
                finishAllActivity()
                gotoAndFinish(LoginActivity::class.java)
            }
        }
    }

    private fun setCurrentProjectName(parent: String,child:String) {
        // Both names fill the string resource's two format arguments; when the cache is empty,
        // initView passes "" for each.
        mViewBind.tvMineProject.text = getString(R.string.engineeringRegulations, parent,child)
    }

    private fun setHeaderUi(it: PersonInfo?) {
        // A null PersonInfo leaves the header unchanged. An empty nickname shows "Fighter". A
        // right_percent of 87.9 is floored to 87 and shown as "87%".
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


    /**
     * Runs the listener setup once, shows the cached subject at once, and fills the header from
     * cache when offline before any request.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initListener()
        //获取缓存的工程法规
        setCurrentProjectName(mmkv.decodeString("PARENT_NAME") ?: "", mmkv.decodeString("cate_name_key") ?: "")
        //无网络 使用缓存数据
        if (!NetworkUtil.isConnected()) {
            mmkv.decodeString("userInfo")?.apply {
                setHeaderUi(GsonUtil.fromJson(this, PersonInfo::class.java))
            }
        }
    }

    override fun lazyLoadData() {
        if (!NetworkUtil.isConnected()) { //无网络 使用缓存数据
            mmkv.decodeString("userInfo")?.apply {
                //缓存个人信息
                setHeaderUi(GsonUtil.fromJson(this, PersonInfo::class.java))
            }
        } else {
            // On failure only the error message is toasted, so the header keeps whatever it last
            // showed.
            mViewModel.getUserInfo {
                it.msg.showToast()
            }
        }
    }

    /**
     * Each userInfo value is saved as JSON under "userInfo", the same key that initView and
     * lazyLoadData read when offline.
     */
    override fun onRequestSuccess() {
        super.onRequestSuccess()
        //观察个人信息
        mViewModel.userInfo.observe(this) {
            //缓存个人信息
            mmkv.encode("userInfo", GsonUtil.toJson(it))
            setHeaderUi(it)
        }
    }


}
