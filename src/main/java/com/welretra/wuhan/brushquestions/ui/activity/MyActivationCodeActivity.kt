/*
 * Shows the signed-in user's activation codes in a list, with an empty view whose tap reloads the
 * data. initView sets up the toolbar and the list, then calls onLoadRetry. onLoadRetry asks
 * UserInfoViewModel for the card list. When the request succeeds, onRequestSuccess observes the
 * myVipCardList LiveData and replaces the adapter's rows with the returned list.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.os.Bundle
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.dp
import me.hgj.mvvmhelper.ext.setupLinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.data.response.MyActiveCodeChild
import com.welretra.wuhan.brushquestions.databinding.ActivityMyActivationCodeBinding
import com.welretra.wuhan.brushquestions.ui.viewmodel.UserInfoViewModel
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

class MyActivationCodeActivity : BaseNewActivity<UserInfoViewModel, ActivityMyActivationCodeBinding>() {
    /**
     * Built lazily, so the adapter is first created inside initRv when it is attached to the
     * RecyclerView.
     */
    private val myAdapter: MyAdapter by lazy { MyAdapter() }

    private fun initRv() {
        mViewBinding.rvActiveCode.apply {
            setupLinearLayout()
            divider {
                setColor(getColorExt(R.color.my_bg1))
                setDivider(10.dp)
                startVisible = true
                orientation = DividerOrientation.VERTICAL
            }
            adapter = myAdapter.apply {
                // The empty view is inflated with no parent and handed to the adapter, which shows
                // it while the list has no rows.
                layoutInflater.inflate(R.layout.layout_empty, null).apply {
                    setEmptyView(this)
                    // 加载重试
                    clickNoRepeat {
                        onLoadRetry()
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("激活码") {
            finish()
        }
        initRv()
        // The first load runs only after initRv, so the adapter and its empty view exist before
        // any data arrives.
        onLoadRetry()
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        mViewModel.myVipCardList()
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        // A null payload leaves the current rows in place; a non-null one replaces the whole list
        // through setList.
        mViewModel.myVipCardList.observe(this) {
            it?.let { code -> myAdapter.setList(code.list) }
        }
    }

    inner class MyAdapter : BaseQuickAdapter<MyActiveCodeChild, BaseViewHolder>(R.layout.item_my_active_coed) {
        /**
         * Each row shows the code value and its type text; the two dates are passed as the single
         * argument of their string resources.
         */
        override fun convert(holder: BaseViewHolder, item: MyActiveCodeChild) {
            holder.setText(R.id.textView14, item.value)
            holder.setText(R.id.textView22, item.file_type_text)
            holder.setText(R.id.textView23, getString(R.string.ActivationTime, item.active_start_text))
            holder.setText(R.id.textView24, getString(R.string.ExpireDate, item.active_end_text))
        }

    }

}
