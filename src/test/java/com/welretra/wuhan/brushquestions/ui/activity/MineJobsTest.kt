/*
 * Exercises the main screen and the Mine tab through their screens. It covers the header figures,
 * bottom navigation, back-twice exit, version checks and the upgrade download, profile and avatar
 * edits, messages and their paging, activation codes, feedback, night mode and font size. Each
 * test starts fresh and signed in. Many reach the Mine tab through mineTab, which follows the
 * launch to MainActivity and waits for userInfo to appear in mmkv. Screens are worked by their
 * visible text through clickRow. pick plays the album screen and hands its result back. server
 * reads the user back through UserRepository to check what was saved. appVersion rewrites the
 * installed versionName so the upgrade check sees an older or newer app.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.huantansheng.easyphotos.ui.EasyPhotosActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.data.repository.UserRepository
import com.welretra.wuhan.brushquestions.data.response.PersonInfo
import com.welretra.wuhan.brushquestions.testing.AppDriver
import com.welretra.wuhan.brushquestions.ui.adapter.MsgListAdapter
import com.welretra.wuhan.brushquestions.ui.viewmodel.UserParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rxhttp.wrapper.exception.ParseException
import java.io.File

/** The Mine tab's jobs and the main screen's, each from its screen through the stand-in server to what the user sees. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    @Before
    fun setUp() {
        AppDriver.freshStart()
        AppDriver.signedIn()
    }

    @Test
    fun mineHeader() {
        val main = mineTab()
        // The project line reads " · " until both of its parts have come. Waiting for the name and
        // the filled project line means the header has loaded.
        AppDriver.settle { textOf(main, R.id.tvMineName) == "刷题同学" && textOf(main, R.id.tvMineProject) != " · " }
        assertEquals("ID：7", textOf(main, R.id.tvMineNo))
        assertEquals("0", textOf(main, R.id.tvAnswer))
        assertEquals("0%", textOf(main, R.id.tvCorrectRate))
        assertEquals("计算机类 · 计算机基础", textOf(main, R.id.tvMineProject))
        // ivBqMsgDot is a text view that holds the unread message count.
        assertEquals("3", textOf(main, R.id.ivBqMsgDot))
    }

    @Test
    fun bottomNavigation() {
        val main = AppDriver.follow(AppDriver.launch()) as MainActivity
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.mainViewPager)
        // The pager opens on its middle page, index 1.
        assertEquals(1, pager.currentItem)
        val navigation = main.findViewById<BottomNavigationView>(R.id.mainNavigation)
        // Each menu item maps to one pager index. The order used here moves the pager on every
        // step, so each assertion sees a real change.
        listOf(R.id.navigationFile to 0, R.id.navigationMine to 2, R.id.navigationBq to 1).forEach { (item, page) ->
            navigation.selectedItemId = item
            AppDriver.settle()
            assertEquals(page, pager.currentItem)
        }
    }

    @Test
    fun backTwiceToExit() {
        val main = AppDriver.follow(AppDriver.launch())
        // The first back press only shows the toast and leaves the screen open. The second one
        // finishes it.
        main.onBackPressed()
        assertEquals("再按一次退出程序", toastText())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun automaticUpgradeCheck() {
        // A versionName below the server's 1.0 makes the launch-time check show its dialog.
        appVersion("0.9.1")
        val main = AppDriver.follow(AppDriver.launch())
        AppDriver.settle { AppDriver.dialog() != null }
        assertTrue("发现新版本 V1.0" in AppDriver.texts(main))
    }

    @Test
    fun aboutAndVersionCheck() {
        val main = mineTab()
        clickRow(main, "关于我们")
        val about = AppDriver.next() as AboutUsActivity
        // The app's own version is shown here. It equals the server's, so the check that follows
        // ends in a toast with no dialog.
        assertEquals("当前版本 V1.0", textOf(about, R.id.tvVersion))
        clickRow(about, "检查更新")
        AppDriver.settle { toastText() == "当前已是最新版本" }
        assertNull(AppDriver.dialog())
    }

    @Test
    fun viewAndEditTheProfile() {
        tapView(mineTab(), R.id.ivMineUpdate)
        // The screen is built through a controller from the intent the tap started, so the test
        // can later run it through pause, stop, restart and resume.
        val controller = Robolectric.buildActivity(PersonInfoActivity::class.java, nextIntent()).setup()
        val info = controller.get()
        AppDriver.settle { textOf(info, R.id.tvUserName) == "刷题同学" }
        assertEquals(listOf("00后", "武汉", "未填写"), listOf(R.id.tvAge, R.id.tvCity, R.id.tvQQ).map { textOf(info, it) })
        info.findViewById<View>(R.id.rb_women).performClick()
        // Tapping the women button saves at once. The wait lasts until the server reports female
        // and the progress dialog has gone.
        AppDriver.settle { server().info.gender == "female" && AppDriver.dialog() == null }
        clickRow(info, "年龄")
        // The age list is picked by position: index 2 is the third entry, and the server then
        // reports it as "80后".
        shadowOf(AppDriver.dialog() as AlertDialog).clickOnItem(2)
        (AppDriver.dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppDriver.settle { server().info.age == "80后" && AppDriver.dialog() == null }
        clickRow(info, "昵称")
        val edit = AppDriver.next() as PersonEditActivity
        edit.findViewById<EditText>(R.id.editTextTextPersonName).setText("新昵称")
        clickRow(edit, "保存")
        AppDriver.settle { edit.isFinishing }
        assertEquals("修改成功", toastText())
        // Running the lifecycle as if the edit screen had just closed makes the screen show the
        // saved profile again, with the new nickname among the values.
        controller.pause().stop().restart().resume()
        AppDriver.settle { textOf(info, R.id.tvUserName) == "新昵称" }
        assertTrue(info.findViewById<RadioButton>(R.id.rb_women).isChecked)
        assertEquals("80后", textOf(info, R.id.tvAge))
    }

    @Test
    fun changeTheAvatarFromTheAlbum() {
        // The image has to be in the Pictures folder before the album opens, so that the album can
        // list it.
        picture("face.png")
        tapView(mineTab(), R.id.ivMineUpdate)
        val info = AppDriver.next()!!
        AppDriver.settle { textOf(info, R.id.tvUserName) == "刷题同学" }
        clickRow(info, "头像")
        val preview = AppDriver.next() as AvatarPreviewActivity
        clickRow(preview, "更换头像")
        clickRow(preview, "从手机相册选择")
        pick(preview, 1)
        AppDriver.settle { preview.isFinishing }
        assertEquals("修改成功", toastText())
        // After the upload, the server's avatar address points under /uploads/.
        assertTrue(server().info.avatar.contains("/uploads/"))
    }

    @Test
    fun messages() {
        val main = mineTab()
        AppDriver.settle { textOf(main, R.id.ivBqMsgDot) == "3" }
        main.findViewById<View>(R.id.ivMineMsg).performClick()
        // Opening the message list also hides the unread count.
        AppDriver.settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertFalse(main.findViewById<View>(R.id.ivBqMsgDot).isShown)
        val list = AppDriver.next() as MsgListActivity
        AppDriver.settle { "功能上线" in AppDriver.texts(list) }
        assertTrue(AppDriver.texts(list).containsAll(listOf("欢迎使用", "题库更新")))
        val close = AppDriver.find(list.window.decorView) { it.id == R.id.ivMsgClose }!!
        // Closing one message takes it off the list and leaves the rest.
        close.performClick()
        AppDriver.settle { AppDriver.dialog() == null && "功能上线" !in AppDriver.texts(list) }
        clickRow(list, "全部删除")
        // "全部删除" asks for confirmation, and "确定" gives it.
        AppDriver.click(list, "确定")
        AppDriver.settle { AppDriver.dialog() == null && "欢迎使用" !in AppDriver.texts(list) }
        // With every message deleted, a direct request for the list fails. The failure must be a
        // ParseException carrying this errorCode; a different exception type makes the cast throw.
        assertEquals("99999", runCatching { runBlocking { UserRepository.getMsgList(1, 10, "array_object").await() } }
            .exceptionOrNull()?.let { (it as ParseException).errorCode })
    }

    /** Messages come ten at a time: pulling up adds the next page after the first, and then there is no more. */
    @Test
    fun messagesPageByPage() {
        val list = AppDriver.open(Intent(RuntimeEnvironment.getApplication(), MsgListActivity::class.java))
        val rv = list.findViewById<RecyclerView>(R.id.rvMsg)
        // The adapter holds groups of messages, and this flattens their titles into one list in
        // display order.
        fun titles() = (rv.adapter as MsgListAdapter).data.flatMap { group -> group.list.map { it.title } }
        AppDriver.settle { titles().isNotEmpty() }
        val first = titles()
        // The first page holds ten titles: the three named messages and then 学习周报8 down to 学习周报2.
        assertEquals(listOf("功能上线", "题库更新", "欢迎使用") + (8 downTo 2).map { "学习周报$it" }, first)
        val refresh = list.findViewById<SmartRefreshLayout>(R.id.listSmartRefresh)
        // autoLoadMore returns true while there is more to load. Here the second page brings only
        // 学习周报1.
        assertTrue(refresh.autoLoadMore())
        AppDriver.settle { titles().size > 10 }
        assertEquals(first + "学习周报1", titles())
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        // Scrolling to the end shows the footer, and autoLoadMore then refuses because no pages
        // remain.
        AppDriver.settle { listOf("学习周报1", "No More Data").all { it in AppDriver.texts(list) } }
        assertFalse(refresh.autoLoadMore())
    }

    @Test
    fun activationCodesListed() {
        clickRow(mineTab(), "我的激活码")
        val codes = AppDriver.next() as MyActivationCodeActivity
        // No codes come back, so the list shows its empty state, which offers a retry.
        AppDriver.settle { "暂无数据，点击重试" in AppDriver.texts(codes) }
    }

    @Test
    fun feedbackWithImages() {
        (1..3).forEach { picture("shot$it.png") }
        clickRow(mineTab(), "帮助反馈")
        val feedback = AppDriver.next() as FeedbackActivity
        clickRow(feedback, "+ 添加图片")
        pick(feedback, 3)
        val photos = feedback.findViewById<RecyclerView>(R.id.rvFeedBack)
        AppDriver.settle { photos.adapter!!.itemCount == 3 }
        // Once three photos are chosen, the flPhoto area is no longer shown.
        assertFalse(feedback.findViewById<View>(R.id.flPhoto).isShown)
        feedback.findViewById<View>(R.id.radioButtonJc).performClick()
        feedback.findViewById<EditText>(R.id.editTextTextPersonName2).setText("第3题答案有误")
        clickRow(feedback, "提交")
        AppDriver.settle { feedback.isFinishing }
        assertEquals("感谢您的反馈", toastText())
    }

    @Test
    fun settingsNightModeAndFontSize() {
        val main = mineTab()
        clickRow(main, "夜间模式")
        val night = AppDriver.next() as CommonActivity
        // The night-mode screen hides the font seekbar. Its switch writes isNight straight to
        // mmkv.
        assertFalse(night.findViewById<View>(R.id.seekbar).isShown)
        night.findViewById<View>(R.id.switch1).performClick()
        assertTrue(mmkv.decodeBool("isNight"))
        clickRow(main, "字体大小")
        val font = AppDriver.next() as CommonActivity
        val seekBar = font.findViewById<SeekBar>(R.id.seekbar)
        // The font scale starts at 1.
        assertEquals(1, seekBar.progress)
        seekBar.progress = 2
        // Setting progress from code does not fire onStopTrackingTouch, so the test calls it by
        // hand to save the value.
        font.onStopTrackingTouch(seekBar)
        assertEquals(2, mmkv.decodeInt("FONT_SIZE_SCALE"))
    }

    @Test
    fun theUpgradeDialogDownloadsTheApk() {
        // Unlike the other tests here, this one sets up the media store before the upgrade
        // download.
        AppDriver.mediaStore()
        appVersion("0.9")
        val main = AppDriver.follow(AppDriver.launch())
        AppDriver.settle { AppDriver.dialog() != null }
        assertTrue(listOf("发现新版本 V1.0", "安装包大小：12.6M").all { it in AppDriver.texts(main) })
        AppDriver.click(main, "立即升级")
        // The test waits for the ACTION_VIEW intent and then takes it off the started-activity
        // queue.
        val install = shadowOf(RuntimeEnvironment.getApplication()).let { app ->
            AppDriver.settle { app.peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
            app.nextStartedActivity
        }
        // The install intent carries the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue("下载完成" in AppDriver.texts(main))
        // The downloaded bytes are read back through the install URI, and their count is checked.
        RuntimeEnvironment.getApplication().contentResolver.openInputStream(install.data!!)!!.use {
            assertEquals(22, it.readBytes().size)
        }
    }

    /** The rule the version check rests on: an update is offered when the server's version is above the app's. */
    @Test
    fun versionComparison() {
        // This version is below 1.0, so the check offers an update.
        appVersion("0.9.1")
        val older = AppDriver.open(Intent(RuntimeEnvironment.getApplication(), AboutUsActivity::class.java))
        clickRow(older, "检查更新")
        AppDriver.settle { AppDriver.dialog() != null }
        assertTrue("发现新版本 V1.0" in AppDriver.texts(older))
        // The dialog is dismissed so that the assertNull after the second check cannot see it.
        AppDriver.dialog()!!.dismiss()
        // This version is above 1.0, so the check ends in the "当前已是最新版本" toast.
        appVersion("1.0.1")
        val newer = AppDriver.open(Intent(RuntimeEnvironment.getApplication(), AboutUsActivity::class.java))
        clickRow(newer, "检查更新")
        AppDriver.settle { toastText() == "当前已是最新版本" }
        assertNull(AppDriver.dialog())
    }

    /** The nickname takes 2 to 12 characters; a rejected one is never sent. */
    @Test
    fun nicknameLength() {
        // The editor opens with its title and the current UserParams, and it shows the current
        // nickname.
        val edit = AppDriver.open(Intent(RuntimeEnvironment.getApplication(), PersonEditActivity::class.java)
            .putExtra("TITLE_KEY", "昵称").putExtra("DATA_KEY", UserParams("刷题同学", "male")))
        val field = edit.findViewById<EditText>(R.id.editTextTextPersonName)
        assertEquals("刷题同学", field.text.toString())
        // One character is too short and thirteen are too long. Both get the toast, and the screen
        // stays open.
        listOf("刷", "一二三四五六七八九十一二三").forEach {
            field.setText(it)
            clickRow(edit, "保存")
            AppDriver.settle()
            assertEquals("长度2-12个字", toastText())
            assertFalse(edit.isFinishing)
        }
        // Twelve characters are accepted and saved on the server.
        field.setText("一二三四五六七八九十一二")
        clickRow(edit, "保存")
        AppDriver.settle { edit.isFinishing }
        assertEquals("一二三四五六七八九十一二", server().info.nickname)
    }

    /** Feedback without content is refused with its message and sends nothing. */
    @Test
    fun feedbackChecks() {
        val feedback = AppDriver.open(Intent(RuntimeEnvironment.getApplication(), FeedbackActivity::class.java))
        // Submitting with no content only shows the toast, and no dialog appears.
        clickRow(feedback, "提交")
        assertEquals("至少说点什么吧~", toastText())
        assertNull(AppDriver.dialog())
        assertFalse(feedback.isFinishing)
    }

    private fun appVersion(name: String) {
        val app = RuntimeEnvironment.getApplication()
        // The versionName is changed on the PackageManager's own record of the package, which the
        // app reads its version from.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = name
    }

    /**
     * The call blocks until the server returns the current user.
     */
    private fun server(): PersonInfo = runBlocking { UserRepository.getUserInfo().await() }

    /**
     * This takes the started intent off the queue, so the next call sees the one after it.
     */
    private fun nextIntent(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** A small PNG in the shared Pictures folder, where the album finds images. */
    private fun picture(name: String) {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        // The picture is an 8×8 blank bitmap saved as a PNG.
        File(dir, name).outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Picks the first [count] images in the album the screen opened, and hands the picks back to the screen. */
    private fun pick(screen: Activity, count: Int) {
        // The album was started for a result. Building EasyPhotosActivity from that same intent
        // lets its result go back under the matching request.
        val started = shadowOf(screen).nextStartedActivityForResult
        val album = Robolectric.buildActivity(EasyPhotosActivity::class.java, started.intent).setup().get()
        val grid = AppDriver.find(album.window.decorView) { it is GridView } as GridView
        // Taps the first count grid cells in order, at positions 0 up to count - 1.
        repeat(count) { grid.performItemClick(null, it, it.toLong()) }
        // The album's first Button confirms the picks and sets its result.
        AppDriver.find(album.window.decorView) { it is Button }!!.performClick()
        shadowOf(screen).receiveResult(started.intent, shadowOf(album).resultCode, shadowOf(album).resultIntent)
        AppDriver.settle()
    }

    private fun mineTab(): Activity {
        val main = AppDriver.follow(AppDriver.launch()) as MainActivity
        // Selecting the Mine menu item brings that tab to the front.
        main.findViewById<BottomNavigationView>(R.id.mainNavigation).selectedItemId = R.id.navigationMine
        // The Mine tab is usable once userInfo has been written to mmkv.
        AppDriver.settle { mmkv.decodeString("userInfo") != null }
        return main
    }

    private fun tapView(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        AppDriver.settle()
    }

    private fun toastText(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    private fun textOf(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /** Taps the row that holds this text, as a user taps a list entry. */
    private fun clickRow(activity: Activity, text: String) {
        // An open dialog is searched in place of the activity, since its rows lie on top.
        val root = AppDriver.dialog()?.window?.decorView ?: activity.window.decorView
        var view: View? = AppDriver.find(root) { it is TextView && it.isShown && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" in ${AppDriver.texts(root)}")
        // The text itself is often not clickable. The loop climbs through its parents to the first
        // one that has a click listener, as a tap on a list entry would reach it.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        AppDriver.settle()
    }
}
