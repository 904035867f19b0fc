/*
 * Shows the user's message list, which pages through load-more only. Each row has its own delete,
 * and a delete-all button sits behind a confirm dialog. The first load goes through onLoadRetry
 * with the loading state shown, while later pages load without it. Results come back through the
 * view model's LiveData observed in onRequestSuccess. The empty and error callbacks hand their
 * status to the adapter's helpers together with the refresh layout.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.os.Bundle
import me.hgj.mvvmhelper.ext.handleEmpty
import me.hgj.mvvmhelper.ext.handleError
import me.hgj.mvvmhelper.ext.handlePage
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.setupLinearLayout
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.app.ext.showCommonDialogExt
import com.welretra.wuhan.brushquestions.databinding.ActivityMsgListBinding
import com.welretra.wuhan.brushquestions.ui.adapter.MsgListAdapter
import com.welretra.wuhan.brushquestions.ui.viewmodel.MsgViewModel
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.ext.clickNoRepeat

/**
 * 类的功能描述:我的消息 - 消息列表
 */
class MsgListActivity : BaseNewActivity<MsgViewModel, ActivityMsgListBinding>() {

    private val adapter: MsgListAdapter by lazy {
        MsgListAdapter()
    }

    private fun initRv() {
        mViewBinding.rvMsg.setupLinearLayout()
        // A row's delete button passes that message's id to the view model.
        adapter.onDelClickListener {
            mViewModel.readOrDeleteOneNotice(isDel = true, id = it)
        }
        mViewBinding.rvMsg.adapter = adapter
        // Pull-to-refresh is off; only loading further pages is possible, without the loading
        // view.
        mViewBinding.listSmartRefresh.setEnableRefresh(false)
        mViewBinding.listSmartRefresh.loadMore { getMsgList(false) }
    }


    private fun getMsgList(showLoadState: Boolean) {
        mViewModel.getMsgList(showLoadState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        //返回按钮 带回调
        getString(R.string.MyMsg).let {
            mToolbar.initBack(it, onBack = { finish() })
        }
        initRv()
        // Reuses the retry path for the first load so it shows the loading state.
        onLoadRetry()
        mViewBinding.tvMsgDel.clickNoRepeat {
            showCommonDialogExt(content = "确定删除所有消息", onSubmit = {
                mViewModel.readOrDeleteAllNotice(isDel = true)
            })
        }
    }


    override fun onRequestSuccess() {
        super.onRequestSuccess()
        mViewModel.getMsgList.observe(this) {
            adapter.handlePage(it, mViewBinding.listSmartRefresh)
        }
        // After delete-all succeeds the list is cleared locally instead of being reloaded.
        mViewModel.readOrDeleteAllNotice.observe(this) {
            adapter.data.clear()
            adapter.notifyDataSetChanged()
        }
        mViewModel.readOrDeleteOneNotice.observe(this) {
        }
    }


    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        super.onRequestEmpty(loadStatus)
        adapter.handleEmpty(loadStatus, mViewBinding.listSmartRefresh)
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        adapter.handleError(loadStatus, mViewBinding.listSmartRefresh)

    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        getMsgList(true)
    }


}
