/*
 * Wraps a custom toolbar layout in a FrameLayout. The constructors that take attrs inflate
 * toolbar_layout_custom into this view and cache its child views: the toolbar, the centered title,
 * the right-hand text button, a divider line, a shadow view and a share image. Callers either take
 * those views directly to configure them, or use the setters here to change the title text and
 * colors and to switch the line or shadow between gone and visible. Every accessor and setter
 * relies on init having run first, because all the view fields are lateinit.
 */
package com.welretra.wuhan.brushquestions.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.visible
import com.welretra.wuhan.brushquestions.R

import me.hgj.mvvmhelper.ext.toColor

class CustomToolBar : FrameLayout {
    /**
     * Skips init, so no layout is inflated and the view fields stay unset for instances built this
     * way.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    private lateinit var toolBar: Toolbar
    private lateinit var toolBarTitle: AppCompatTextView
    private lateinit var tvTitleSave: AppCompatTextView
    private lateinit var vLine: View
    private lateinit var ivShadows: View
    private lateinit var ivShare: ImageView

    private fun init(context: Context, attrs: AttributeSet) {
        // Passing this as root attaches the inflated layout to this FrameLayout and returns it, so
        // the lookups below search its children.
        val view: View = LayoutInflater.from(context).inflate(R.layout.toolbar_layout_custom, this)
        toolBar = view.findViewById(R.id.toolBar)
        vLine = view.findViewById(R.id.vLine)
        tvTitleSave = view.findViewById(R.id.tvTitleSave)
        ivShadows = view.findViewById(R.id.ivShadows)
        // Clears the Toolbar's own title so that only the toolbarTitle text view shows text.
        toolBar.title = ""
        toolBarTitle = view.findViewById(R.id.toolbarTitle)
        ivShare = view.findViewById(R.id.ivShareBtn)
    }

    val baseToolBar: Toolbar get() {
        return toolBar
    }

    fun getCenterTitle(): AppCompatTextView {
        return toolBarTitle
    }

    val rightButton: AppCompatTextView get() {
        // Every call applies visible before returning, not just the first.
        tvTitleSave.visible()
        return tvTitleSave
    }

    fun getRightImage(): ImageView {
        return ivShare
    }

    /**
     * true maps to gone here, the reverse of isShowEve.
     */
    fun isHideLine(isHide: Boolean) {
        if (isHide) {
            vLine.gone()
        } else {
            vLine.visible()
        }
    }

    /**
     * Calling with no argument applies gone.
     */
    fun isShowEve(isShow: Boolean = false) {
        if (isShow) {
            ivShadows.visible()
        } else {
            ivShadows.gone()
        }
    }

    fun setCenterTitle(titleRes: Int) {
        // titleRes is a string resource id, resolved through this view's context.
        toolBarTitle.setText(context.getString(titleRes))
    }

    fun setCenterTitle(titleStr: String) {
        toolBarTitle.text = titleStr
    }

    fun setCenterTitleColor(color: Int) {
        toolBarTitle.setTextColor(color.toColor())
    }

    fun setToolbarBackGround(color: Int) {
        toolBar.setBackgroundColor(color.toColor())
    }
}
