package com.welretra.wuhan.brushquestions.ui.activity

import android.os.Bundle
import com.afollestad.materialdialogs.g1
import com.afollestad.materialdialogs.h1
import com.afollestad.materialdialogs.i1
import com.afollestad.materialdialogs.j1
import com.afollestad.materialdialogs.p2
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.app.ext.showCommonDialogExt
import com.welretra.wuhan.brushquestions.databinding.ActivityMsgListBinding
import com.welretra.wuhan.brushquestions.ui.adapter.MsgListAdapter
import com.welretra.wuhan.brushquestions.ui.viewmodel.MsgViewModel
import helper.app.base.entity.LoadStatusEntity
import helper.app.base.ext.onFastClick

/**
 * 类的功能描述:我的消息 - 消息列表
 */
class MsgListActivity : BaseNewActivity<MsgViewModel, ActivityMsgListBinding>() {

    /**
     * This single adapter is shared by the list setup and the observers, so the same instance
     * receives every update.
     */
    private val adapter: MsgListAdapter by lazy {
        MsgListAdapter()
    }

    private fun initRv() {
        mViewBinding.rvMsg.p2()
        // The row delete hands its id to the view model with isDelete set. The list is not changed
        // here.
        adapter.onDelClickListener {
            mViewModel.readOrDeleteOneNotice(isDelete = true, id = it)
        }
        mViewBinding.rvMsg.adapter = adapter
        mViewBinding.listSmartRefresh.J = false
        // This callback reloads the list without the loading state shown by onLoadRetry.
        mViewBinding.listSmartRefresh.j1 { getMsgList(false) }
    }


    private fun getMsgList(showLoadState: Boolean) {
        mViewModel.getMsgList(showLoadState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        //返回按钮 带回调
        getString(R.string.MyMsg).let {
            mToolbar.initBack(it, isUmShare = true, callback = { finish() })
        }
        initRv()
        // The first load goes through the retry path, so the initial fetch and a retry both show
        // the loading state.
        onLoadRetry()
        mViewBinding.tvMsgDel.onFastClick {
            showCommonDialogExt(msg = "确定删除所有消息", sureAction = {
                mViewModel.readOrDeleteAllNotice(isDelete = true)
            })
        }
    }


    override fun onRequestSuccess() {
        super.onRequestSuccess()
        mViewModel.getMsgList.observe(this) {
            adapter.i1(it, mViewBinding.listSmartRefresh)
        }
        mViewModel.readOrDeleteAllNotice.observe(this) {
            // After a delete-all succeeds, the local rows are cleared directly instead of fetching
            // the list again.
            adapter.data.clear()
            adapter.notifyDataSetChanged()
        }
        mViewModel.readOrDeleteOneNotice.observe(this) {
        }
    }


    override fun onRequestEmpty(loadService: LoadStatusEntity) {
        super.onRequestEmpty(loadService)
        adapter.g1(loadService, mViewBinding.listSmartRefresh)
    }

    override fun onRequestError(loadService: LoadStatusEntity) {
        super.onRequestError(loadService)
        adapter.h1(loadService, mViewBinding.listSmartRefresh)

    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        getMsgList(true)
    }


}
