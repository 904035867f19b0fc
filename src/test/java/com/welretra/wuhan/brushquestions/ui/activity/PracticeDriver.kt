package com.welretra.wuhan.brushquestions.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.data.repository.OffLineRepository
import com.welretra.wuhan.brushquestions.data.response.BqContentBean
import com.welretra.wuhan.brushquestions.testing.AppDriver
import com.welretra.wuhan.brushquestions.testing.AppDriver.find
import com.welretra.wuhan.brushquestions.testing.AppDriver.settle
import kotlinx.coroutines.runBlocking
import me.hgj.mvvmhelper.net.manager.NetState
import me.hgj.mvvmhelper.net.manager.NetworkStateManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.Shadows.shadowOf
import rxhttp.wrapper.utils.GsonUtil

/** The practice screens as a user works them: the tab's lists, the question pages and their options. */
object PracticeDriver {
    /** A signed-in user's app on the practice tab, its chapter list loaded. */
    fun practiceTab(): MainActivity {
        AppDriver.freshStart()
        // An earlier test may have left the app-wide state offline.
        NetworkStateManager.mNetworkStateCallback.value = NetState()
        AppDriver.signedIn()
        var front = AppDriver.follow(AppDriver.launch())
        // The splash leaves once its banner has come; on a busy machine that can take a while.
        while (front !is MainActivity) {
            settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
            front = AppDriver.follow(front)
        }
        settle { row(front, "第一章 计算机概述") != null }
        return front
    }

    /** The screen comes back to the front, as when a screen it started ends. */
    fun resume(activity: Activity) {
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(activity); callActivityOnResume(activity) }
        // Where Android resumes an activity's fragments.
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onPostResume")
        settle()
    }

    /** Waits for the screen that the app starts next and shows it. */
    fun started(): Activity {
        settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return AppDriver.next()!!
    }

    /** The network goes, and Android tells the app so; returns the network that went, for [online]. */
    fun offline(): NetworkInfo? {
        val network = connectivity().activeNetworkInfo
        network(null)
        return network
    }

    /** The network comes back, and Android tells the app so once [meanwhile] has run. */
    fun online(network: NetworkInfo?, meanwhile: () -> Unit = {}) = network(network, meanwhile)

    private fun network(network: NetworkInfo?, meanwhile: () -> Unit = {}) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(connectivity()).setActiveNetworkInfo(network)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        meanwhile()
        settle()
    }

    private fun connectivity() = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** Picks the subject [name] on the subject list that a switch just opened, and returns to [from]. */
    fun pickSubject(from: Activity, name: String) {
        val subjects = AppDriver.next()!!
        settle { row(subjects, name) != null }
        row(subjects, name)!!.performClick()
        AppDriver.click(subjects, "确定")
        returns(subjects, from)
    }

    /** Stores a chapter's (or paper's) offline package under its id, as OffLine1Fragment's download does. */
    fun download(id: Int, chapter: Boolean = true, change: BqContentBean.() -> Unit = {}) = runBlocking {
        val bean = (if (chapter) OffLineRepository.cacheOfflineCloudChapter(id, 1) else OffLineRepository.cacheOfflineCloud(id, 1)).await()
        mmkv.encode("$id", GsonUtil.toJson(bean.apply(change)))
    }

    /** The shown list row (chapter, section or subject) that carries this name. */
    fun row(activity: Activity, name: String): View? {
        var view = find(activity.window.decorView) { it.isShown && it is TextView && it.text == name } ?: return null
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /** Taps the row's arrow and shows the practice screen it opens. */
    fun practise(activity: Activity, name: String): BrushQuestionsActivity {
        row(activity, name)!!.findViewById<View>(R.id.ivBqChildRight).performClick()
        return opened()
    }

    fun opened(): BrushQuestionsActivity {
        val practice = AppDriver.next() as BrushQuestionsActivity
        settle { pager(practice).adapter != null }
        settle(200)
        return practice
    }

    fun pager(activity: Activity): ViewPager2 = activity.findViewById(R.id.viewpager2)

    /** The question page in front. */
    fun page(activity: Activity): View {
        val pager = pager(activity)
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    fun turnTo(activity: Activity, index: Int) {
        pager(activity).currentItem = index
        settle()
    }

    /** Taps options of the page in front, by their keys. */
    fun pick(activity: Activity, vararg keys: String) = keys.forEach { key ->
        find(page(activity)) { it.id == R.id.tvItemOptionA && (it as TextView).text == key }!!.let { it.parent as View }.performClick()
        settle()
    }

    /** The keys the user has picked on the page in front, shown in white on colour. */
    fun picked(activity: Activity): String = options(activity).filter { it.currentTextColor == Color.WHITE }.joinToString(",") { it.text }

    fun options(activity: Activity): List<TextView> =
        page(activity).findViewById<RecyclerView>(R.id.rvOptions).let { list ->
            (0 until list.childCount).map { list.getChildAt(it).findViewById(R.id.tvItemOptionA) }
        }

    /** A finger moved across the pages from fromX to toX. */
    fun swipe(activity: Activity, fromX: Float, toX: Float) {
        val time = SystemClock.uptimeMillis()
        val at = IntArray(2).also { pager(activity).getLocationInWindow(it) }
        val y = at[1] + pager(activity).height / 2f
        val moves = (0..4).map { MotionEvent.ACTION_MOVE to fromX + (toX - fromX) * it / 4 }
        (listOf(MotionEvent.ACTION_DOWN to fromX) + moves + (MotionEvent.ACTION_UP to toX)).forEach { (action, x) ->
            activity.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        settle()
    }

    /** A screen that the practice screen started ends, and its result comes back there. */
    fun returns(from: Activity, to: Activity) {
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        settle()
    }
}
