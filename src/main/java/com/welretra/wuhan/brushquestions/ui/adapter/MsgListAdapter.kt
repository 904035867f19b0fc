/*
 * Builds a two-level notice list. Each outer row is a NoticeGroup showing its date above a nested
 * vertical list of its Notice items. Tapping a child's close icon first reports the notice id
 * through the callback from onDelClickListener, then removes that child from the nested list.
 * onDelClickListener must be called before any close tap, because reading an unset lateinit
 * callback throws.
 */
package com.welretra.wuhan.brushquestions.ui.adapter

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.module.LoadMoreModule

import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.dp
import me.hgj.mvvmhelper.ext.setupLinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.ext.getImage
import com.welretra.wuhan.brushquestions.data.response.NoticeGroup
import com.welretra.wuhan.brushquestions.data.response.Notice

import me.hgj.mvvmhelper.ext.clickNoRepeat

import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

class MsgListAdapter : BaseQuickAdapter<NoticeGroup, BaseViewHolder>(R.layout.item_msg_list),
    LoadMoreModule {

    private lateinit var onDelClick: ((noticeId: Int) -> Unit)

    override fun convert(holder: BaseViewHolder, item: NoticeGroup) {
        holder.setText(R.id.tvMsgDate, item.date_key)
        val rv = holder.getView<RecyclerView>(R.id.rvMsgChild)
        rv.setupLinearLayout()
        // A recycled row already has its divider.
        if (rv.itemDecorationCount == 0) rv.divider {
            setColor(getColorExt(R.color.my_bg))
            setDivider(10.dp)
            orientation = DividerOrientation.VERTICAL
        }
        // A new child adapter is made on every bind, so its delete lambda captures this row's
        // adapter and no other.
        val childAdapter = MsgChildAdapter()
        childAdapter.setList(item.list)
        childAdapter.setOnDelClick { noticeId, childPosition ->
            onDelClick.invoke(noticeId)
            // childPosition is the holder's adapterPosition at click time, so it indexes the child
            // data as currently shown.
            childAdapter.data.removeAt(childPosition)
            childAdapter.notifyDataSetChanged()
        }
        rv.adapter = childAdapter
    }

    fun onDelClickListener(click: ((noticeId: Int) -> Unit)) {
        onDelClick = click
    }

    /**
     * Its own lateinit callback must be set with setOnDelClick before any close icon is tapped.
     */
    inner class MsgChildAdapter : BaseQuickAdapter<Notice, BaseViewHolder>(R.layout.item_msg_list_child) {

        private lateinit var onDelClick: ((noticeId: Int, position: Int) -> Unit)

        override fun convert(holder: BaseViewHolder, item: Notice) {
            holder.setText(R.id.tvMsgTitle,item.title)
            holder.setText(R.id.tvMsgContent,item.content)
            holder.getImage(R.id.ivMsgClose).clickNoRepeat {
                onDelClick.invoke(item.notice_id,holder.adapterPosition)
            }
        }
        fun setOnDelClick(click:((noticeId: Int, position: Int) -> Unit)){
            onDelClick = click
        }
    }
}
