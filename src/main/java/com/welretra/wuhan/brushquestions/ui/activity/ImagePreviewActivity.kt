/*
 * Shows a swipeable set of zoomable images, opened through goto with a URL list, a start index and
 * a fallback local path. initView builds one PinchImageView per entry up front and keeps them in
 * views. The adapter then hands those same instances to the ViewPager instead of creating pages.
 * Page changes come back through onPageSelected, which refreshes the position label.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.app.ext.loadImageFrom
import com.welretra.wuhan.brushquestions.app.widget.PinchImageView
import com.welretra.wuhan.brushquestions.databinding.ActivityImagePreviewBinding
import me.hgj.mvvmhelper.util.NetworkUtil
import java.io.File
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.openActivity

/*
    图片预览
 */
class ImagePreviewActivity : BaseNewActivity<BaseViewModel, ActivityImagePreviewBinding>(),
  ViewPager.OnPageChangeListener {

  private var pos = 0
  private var path = ""
  private var imageList: ArrayList<String> = arrayListOf()
  private var views: ArrayList<View> = arrayListOf()

  companion object {
    fun goto(imageList: ArrayList<String>, pos: Int, path: String?) {
      Bundle().apply {
        putInt("ImagePos", pos)
        putString("WEB_URL", path)
        putStringArrayList("ImageList", imageList)
      }.apply {
        openActivity(ImagePreviewActivity::class.java, this)
      }
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    intent?.extras?.run {
      // The list must be in the extras or the !! throws. If the intent has no extras at all, the
      // list stays empty.
      imageList = getStringArrayList("ImageList")!!
      pos = getInt("ImagePos")
      path = getString("WEB_URL") ?: ""
    }

    mToolbar.initBack(getString(R.string.ImageDetails)) {
      finish()
    }

    // The label is one-based: starting at index 0 shows position 1.
    setBottomPosition(pos + 1)

    imageList.forEach {
      val view = PinchImageView(this)
      //网络加载或本地加载
      view.loadImageFrom(if (NetworkUtil.isConnected()) it else File(path))
      views.add(view)
    }

    mViewBinding.viewPager.run {
      // Keeping every page attached matches the prebuilt views list, so pages are not torn down
      // between swipes.
      offscreenPageLimit = imageList.size
      adapter = MyAdapter()
      addOnPageChangeListener(this@ImagePreviewActivity)
      currentItem = pos
    }
  }

  private fun setBottomPosition(pos: Int) {
    mViewBinding.tvPosition.text = getString(R.string.MyPosition, pos, imageList.size)
  }

  override fun onPageScrollStateChanged(state: Int) {

  }

  override fun onPageScrolled(
    position: Int,
    positionOffset: Float,
    positionOffsetPixels: Int
  ) {
  }

  override fun onPageSelected(position: Int) {
    setBottomPosition(position + 1)
  }

  inner class MyAdapter : PagerAdapter() {
    override fun getCount(): Int {
      return imageList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
      // Pages are the view instances themselves, so the object returned by instantiateItem is
      // compared directly.
      return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
      val v = views[position]
      container.addView(v)
      return v
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
      // Detaches the view but keeps it in views, so instantiateItem can add the same instance
      // again.
      container.removeView(views[position])
    }
  }
}
