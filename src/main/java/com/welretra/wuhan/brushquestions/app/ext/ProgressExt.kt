/*
 * Shows MaterialDialogs bottom sheets: a single-choice list backed by MyArrayListAdapter, in
 * Activity and Fragment versions, and a share sheet with fixed buttons. Each function does nothing
 * when the host activity is finishing; otherwise it hides the soft keyboard and inflates a layout
 * into a WRAP_CONTENT BottomSheet. It then wires taps to the caller's callback followed by
 * dismiss, and binds the dialog to a lifecycle owner before show.
 */
package com.welretra.wuhan.brushquestions.app.ext

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.data.annotation.Constant
import com.welretra.wuhan.brushquestions.data.response.SimpleDataBean
import com.welretra.wuhan.brushquestions.ui.adapter.MyArrayListAdapter
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.dp2px
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.hideSoftKeyboard
import me.hgj.mvvmhelper.ext.setupLinearLayout
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

/**
 * 底部弹窗
 * [list] 数据源
 */
fun AppCompatActivity.showBottomDialog(list: ArrayList<SimpleDataBean>, click: (Int, String) -> Unit) {
    if (!isFinishing) {
        hideSoftKeyboard(this)
        val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT))
        val inflate =
            dialog.layoutInflater.inflate(R.layout.layout_bottom_dialog, null)
        //初始化RecyclerView
        val recyclerView = inflate.findViewById<RecyclerView>(R.id.listRecyclerView).setupLinearLayout().divider {
            setDivider(1.dp2px())
            setColor(getColor(R.color.my_bg))
            orientation = DividerOrientation.VERTICAL
        }
        val adapter = MyArrayListAdapter()
        adapter.setList(list)
        // A tap marks only the tapped row as selected and clears the rest, then passes the
        // position and that item's string before closing; e.g. tapping the third row calls
        // click(2, data[2].string).
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEach {
                it.isSelected = adapter.data.indexOf(it) == position
            }
            click(position, adapter.data[position].string)
            dialog.dismiss()
        }
        recyclerView.adapter = adapter
        // The inflated view is passed directly with no layout resource; by position the flags are
        // scrollable false, noVerticalPadding true, horizontalPadding false, dialogWrapContent
        // false.
        dialog.customView(null, inflate, false, true, false, false)
        // lifecycleOwner makes the dialog dismiss itself when this activity is destroyed.
        dialog.lifecycleOwner(this)
        dialog.cornerRadius(10f)
        dialog.show()
    }
}
/**
 * 底部弹窗
 * [list] 数据源
 */
fun Fragment.showBottomDialog(list: ArrayList<SimpleDataBean>, first: Boolean = false, click: (Int, String) -> Unit) {
    // With no attached activity the function does nothing.
    activity?.let { activity ->
        if (!activity.isFinishing) {
            hideSoftKeyboard(activity)
            val dialog = MaterialDialog(activity, BottomSheet(LayoutMode.WRAP_CONTENT))
            val inflate =
                dialog.layoutInflater.inflate(R.layout.layout_bottom_dialog, null)
            //初始化RecyclerView
            val recyclerView = inflate.findViewById<RecyclerView>(R.id.listRecyclerView).setupLinearLayout().divider {
                setDivider(1.dp2px())
                setColor(getColorExt(R.color.my_bg))
                orientation = DividerOrientation.VERTICAL
            }
            val adapter = MyArrayListAdapter()
            adapter.setList(list)
            adapter.setOnItemClickListener { _, _, position ->
                if (!first || position != 0) {
                    adapter.data.forEach {
                        it.isSelected = adapter.data.indexOf(it) == position
                    }
                    click(position, adapter.data[position].string)
                    dialog.dismiss()
                }
            }
            recyclerView.adapter = adapter
            dialog.customView(null, inflate, false, true, false, false)
            // The owner is the fragment, not its activity, so the dialog is dismissed when the
            // fragment is destroyed.
            dialog.lifecycleOwner(this)
            dialog.cornerRadius(10f)
            dialog.show()
        }
    }
}

/**
 * 分享弹窗
 */
fun AppCompatActivity.showBottomShareDialog(onClick: (Int) -> Unit){
    if (!isFinishing) {
        hideSoftKeyboard(this)
        val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT))
        val inflate =
            dialog.layoutInflater.inflate(R.layout.layout_bottom_share_dialog, null)
        // onClick gets Constant.SHARE_WX for llWx, SHARE_QQ for llQQ and SHARE_CANCEL for cancel,
        // and each button also dismisses the dialog.
        inflate.findViewById<LinearLayout>(R.id.llWx).clickNoRepeat {
            onClick(Constant.SHARE_WX)
            dialog.dismiss()
        }
        inflate.findViewById<LinearLayout>(R.id.llQQ).clickNoRepeat {
            onClick(Constant.SHARE_QQ)
            dialog.dismiss()
        }
        inflate.findViewById<TextView>(R.id.tvShareCancel).clickNoRepeat {
            onClick(Constant.SHARE_CANCEL)
            dialog.dismiss()
        }
        // Uses customView's default flags, unlike the list sheets, which turn off vertical
        // padding.
        dialog.customView(null, inflate)
        dialog.lifecycleOwner(this)
        dialog.cornerRadius(10f)
        dialog.show()
    }
}
