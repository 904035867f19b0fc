package com.welretra.wuhan.brushquestions.app.ext

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.widget.ScaleTransitionPagerTitleView
import com.welretra.wuhan.brushquestions.data.annotation.Constant
import me.hgj.mvvmhelper.ext.dp
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.visible
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

/**
 * 描述　:ViewPager2、MagicIndicator及答题界面的通用拓展
 */

/**
 * Pages hosted by the activity. isUserInputEnabled false turns swiping off, for pagers switched
 * by buttons; cb gets each selected page.
 */
fun ViewPager2.init(
    activity: FragmentActivity,
    fragments: ArrayList<Fragment>,
    isUserInputEnabled: Boolean = true,
    cb: (Int) -> Unit = {}
): ViewPager2 {
    setPages(activity.supportFragmentManager, activity.lifecycle, fragments, isUserInputEnabled)
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            cb(position)
        }
    })
    return this
}

/**
 * Pages hosted as child fragments of fragment, so each page's parentFragment is fragment.
 */
fun ViewPager2.init(
    fragment: Fragment,
    fragments: ArrayList<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2 = setPages(fragment.childFragmentManager, fragment.lifecycle, fragments, isUserInputEnabled)

private fun ViewPager2.setPages(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    fragments: ArrayList<Fragment>,
    isUserInputEnabled: Boolean
): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    adapter = object : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int) = fragments[position]
        override fun getItemCount() = fragments.size
    }
    // Every page stays built: the screens call into pages that aren't shown.
    offscreenPageLimit = fragments.size
    return this
}

/**
 * Tabs without a pager: a tap selects the tab and passes its index to onClick.
 */
fun MagicIndicator.init(titles: List<String>, onClick: (Int) -> Unit) {
    setTitles(titles, R.color.colorPrimary) {
        onPageSelected(it)
        onClick(it)
    }
}

/**
 * Tabs that follow viewPager; a tap turns the pager to its page. selectColor is a colour resource.
 */
fun MagicIndicator.bindViewPager2(viewPager: ViewPager2, titles: List<String>, selectColor: Int) {
    setTitles(titles, selectColor) { viewPager.currentItem = it }
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@bindViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@bindViewPager2.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@bindViewPager2.onPageScrollStateChanged(state)
        }
    })
}

private fun MagicIndicator.setTitles(titles: List<String>, selectColor: Int, onClick: (Int) -> Unit) {
    navigator = CommonNavigator(context).apply {
        adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = titles.size
            override fun getTitleView(context: Context, index: Int) =
                ScaleTransitionPagerTitleView(context).apply {
                    text = titles[index]
                    normalColor = getColorExt(R.color.my_gray)
                    selectedColor = getColorExt(selectColor)
                    setOnClickListener { onClick(index) }
                }
        }
    }
}

/**
 * File size in B, KB or MB; 1536 gives "1.50KB".
 */
fun byteToString(size: Long): String = when {
    size >= 1024 * 1024 -> "%.2fMB".format(size / (1024.0 * 1024))
    size >= 1024 -> "%.2fKB".format(size / 1024.0)
    else -> "${size}B"
}

/**
 * Masks the middle four digits of a phone number: 13812345678 gives 138****5678.
 */
fun String.hide4(): String = if (length < 7) this else replaceRange(3, 7, "****")

@JvmName("hide4Of")
fun hide4(phone: String): String = phone.hide4()

/**
 * Drops trailing zeros of a decimal and then a trailing dot: "2.0" gives "2", "1.50" gives "1.5".
 */
fun String.subZeroAndDot(): String = if (contains('.')) trimEnd('0').trimEnd('.') else this

@JvmName("subZeroAndDotOf")
fun subZeroAndDot(number: String): String = number.subZeroAndDot()

/**
 * Shows the unread count, 99+ above 99, or hides the badge when there is none.
 */
fun TextView.setRedDot(count: Int) {
    if (count > 0) {
        text = if (count > 99) "99+" else count.toString()
        visible()
    } else {
        gone()
    }
}

/**
 * Styles an option's letter by its answer type (Constant.ANSWER_TYPE_*): green when right, red
 * when wrong, blue when chosen, plain otherwise; round for single choice, square for multiple.
 */
fun TextView.setUiByAnswer(type: Int, isDark: Boolean, isMulti: Boolean): TextView {
    val color = when (type) {
        Constant.ANSWER_TYPE_RIGHT -> Color.parseColor("#52C41A")
        Constant.ANSWER_TYPE_ERROR -> getColorExt(R.color.my_red)
        Constant.ANSWER_TYPE_ING -> getColorExt(R.color.colorPrimary)
        else -> getColorExt(if (isDark) R.color.color_3B3B3B else R.color.white)
    }
    background = GradientDrawable().apply {
        shape = if (isMulti) GradientDrawable.RECTANGLE else GradientDrawable.OVAL
        cornerRadius = 4.dp.toFloat()
        setColor(color)
        setStroke(1.dp, if (type == Constant.ANSWER_TYPE_NONE) getColorExt(R.color.color_CCCCCC) else color)
    }
    setTextColor(if (type == Constant.ANSWER_TYPE_NONE && !isDark) getColorExt(R.color.colorBlackGry) else Color.WHITE)
    return this
}
