/*
 * Covers the launch path: SplashActivity's consent dialog, its routing to LoginActivity or
 * OpenScreenActivity, the opening-image download and its mmkv cache, OpenScreenActivity's skip
 * countdown to MainActivity, the permission explanation, the agreement links and the keep-alive
 * service's notification. setUp resets the app through AppDriver.freshStart. Every screen built by
 * launch is recorded in launched, and tearDown destroys what is still listed, because the consent
 * dialog stays up until its Splash is destroyed. Screens started by Splash are taken with
 * nextFromSplash, which waits for the routing and for any download before it returns.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PermissionGroupInfo
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.gyf.cactus.service.LocalService
import com.google.gson.JsonArray
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.data.response.Banner
import com.welretra.wuhan.brushquestions.testing.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import rxhttp.wrapper.utils.GsonUtil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartUpJobsTest {
    /**
     * A getter, so every use reads the application Robolectric created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A test may destroy a screen early by removing it here, so that tearDown does not destroy it
     * a second time.
     */
    private val launched = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() = AppDriver.freshStart()

    /** Ends the launched screens, as the system would: the privacy dialog is kept app-wide until Splash is destroyed. */
    @After
    fun tearDown() = launched.forEach { it.destroy() }

    /** The launcher from the manifest, as AppDriver.launch() builds it. */
    private fun launch(): Activity {
        // Resolves the launcher from the manifest, so the test starts whatever activity is
        // declared there. The !! fails if none is declared.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val screen = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup() runs create, start and resume. The controller is recorded before the activity is
        // returned.
        return Robolectric.buildActivity(screen, intent).setup().also { launched += it }.get()
    }

    /**
     * The decor view of the dialog showing now; it throws if there is no dialog.
     */
    private fun dialogRoot() = AppDriver.dialog()!!.window!!.decorView

    /** Ticks the privacy box and agrees. */
    private fun agree(splash: Activity) {
        // The first CheckBox in the dialog is ticked before agreeing. Agreeing without it brings
        // up a warning instead, as disagreeingAsksAgainAndCanLeave shows.
        AppDriver.find(dialogRoot()) { it is CheckBox }!!.performClick()
        AppDriver.click(splash, "同意并继续")
    }

    /** Waits for the activity Splash starts once its routing (and any download) is done. */
    private fun nextFromSplash(): Activity {
        // peek leaves the queued start in place, so AppDriver.next() can still take it afterwards.
        AppDriver.settle { shadowOf(app).peekNextStartedActivity() != null }
        return AppDriver.next()!!
    }

    /** MainActivity is started; it isn't built, so that its tabs don't outlive the test. */
    private fun assertOpensMain() =
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

    /**
     * null when the screen was started without a DATA_KEY extra.
     */
    private fun banner(open: Activity) = open.intent.getSerializableExtra("DATA_KEY") as Banner?

    /** The stand-in server's opening images, as the next banner list will hand them out. */
    private fun openingImages(): JsonArray {
        // The array is the seed object itself, so a test that edits or removes entries changes
        // what the next launch receives.
        return AppDriver.serverStore().seed.banners.getAsJsonObject("kai_ping").getAsJsonArray("list")
    }

    @Test
    fun firstStartShowsThePrivacyDialog() {
        val splash = launch()
        // While consent is pending, Splash routes nowhere: no start is queued.
        AppDriver.settle()
        assertTrue(splash is SplashActivity)
        assertTrue(AppDriver.texts(splash).containsAll(listOf("不同意", "同意并继续")))
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun consentWithoutATokenLeadsToLoginAndIsRemembered() {
        val splash = launch()
        agree(splash)
        assertTrue(nextFromSplash() is LoginActivity)
        assertTrue(splash.isFinishing)

        // Consent is remembered: the second launch shows no dialog and goes straight on to login.
        launch()
        assertNull(AppDriver.dialog())
        assertTrue(nextFromSplash() is LoginActivity)
    }

    @Test
    fun withATokenTheOpeningImageLeadsThroughOpenScreenToMain() {
        AppDriver.signedIn()
        launch()
        val open = nextFromSplash()
        assertTrue(open is OpenScreenActivity)
        val banner = banner(open)!!
        // The banner names a downloaded local file of non-zero length, and the same banner is
        // saved as JSON under SPLASH_BANNER.
        assertTrue(File(banner.attachmentLocal!!).length() > 0)
        assertEquals(banner, GsonUtil.fromJson(mmkv.decodeString("SPLASH_BANNER"), Banner::class.java))
        assertTrue("跳过 3" in AppDriver.texts(open))

        // The countdown starts at 3. After 2000ms it reads 1 and nothing has opened yet, and after
        // 1000ms more, three seconds in all, MainActivity is started.
        AppDriver.settle(2000)
        assertTrue("跳过 1" in AppDriver.texts(open))
        assertNull(shadowOf(app).peekNextStartedActivity())
        AppDriver.settle(1000)
        assertOpensMain()
    }

    @Test
    fun offlineTheBannerCachedOnTheLastStartIsShown() {
        AppDriver.signedIn()
        launch()
        val cached = banner(nextFromSplash())!!
        AppDriver.settle(3000)
        assertOpensMain()
        // The first launch cached its banner. With no active network, the second launch must show
        // that cached banner.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

        launch()
        val open = nextFromSplash()
        assertTrue(open is OpenScreenActivity)
        assertEquals(cached, banner(open))
    }

    @Test
    fun withNoOpeningImageOrAFailedDownloadSplashStillGoesOn() {
        AppDriver.signedIn()
        val images = openingImages()
        // Pointing the first image at a missing path makes the download fail. Splash still opens
        // the next screen, with no banner and a failure toast.
        images.get(0).asJsonObject.addProperty("image", "/img/missing.jpg")
        launch()
        val open = nextFromSplash()
        assertTrue(open is OpenScreenActivity)
        assertNull(banner(open))
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast())

        // With the image removed from the list altogether, routing still reaches
        // OpenScreenActivity.
        images.remove(0)
        launch()
        assertTrue(nextFromSplash() is OpenScreenActivity)
    }

    @Test
    fun disagreeingAsksAgainAndCanLeave() {
        val splash = launch()
        // Agreeing without the box brings up a warning dialog. Choosing to think again returns to
        // the consent dialog.
        AppDriver.click(splash, "同意并继续")
        assertTrue("温馨提示" in AppDriver.texts(splash))
        AppDriver.click(splash, "再想想")
        assertTrue("同意并继续" in AppDriver.texts(splash))

        AppDriver.click(splash, "不同意")
        AppDriver.click(splash, "直接退出")
        assertTrue(splash.isFinishing)
        // Leaving by refusal stores no consent.
        assertFalse(mmkv.decodeBool("isAgree"))
    }

    @Test
    fun theLinksOpenTheAgreementAndThePrivacyPolicyUnderTheirTitles() {
        val splash = launch()
        AppDriver.settle()
        // The consent text is a Spanned whose first and last 《 mark the two links. Each link's
        // ClickableSpan is taken from the span covering that mark.
        val box = AppDriver.find(dialogRoot()) { it is TextView && it.text.startsWith("我已阅读") } as TextView
        val text = box.text as Spanned
        for ((mark, title, page) in listOf(
            Triple(text.indexOf("《"), "用户协议", "/page/user_protocol"),
            Triple(text.lastIndexOf("《"), "隐私政策", "/page/privacy_policy")
        )) {
            // single() also checks that exactly one clickable span covers the mark.
            text.getSpans(mark, mark + 1, ClickableSpan::class.java).single().onClick(box)
            val web = AppDriver.next()!!
            assertTrue(title in AppDriver.texts(web.window.decorView))
            assertTrue(web.intent.getStringExtra("WEB_URL")!!.endsWith(page))
        }
        // Following the links neither closes the dialog nor finishes Splash.
        assertTrue(AppDriver.dialog() != null && !splash.isFinishing)
    }

    @Test
    fun aDeniedPermissionExplainsAndCanGoOnOrToTheSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registers the storage permission group with a label, so the permission explanation has a
        // group to show.
        shadowOf(app.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply {
            name = "android.permission-group.STORAGE"
            labelRes = android.R.string.unknownName
        })
        val splash = launch()
        agree(splash)
        AppDriver.click(splash, "拒绝")
        assertTrue("权限申请" in AppDriver.texts(splash))
        AppDriver.click(splash, "去设置")
        // Choosing the settings route opens the app's details page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // This Splash is destroyed at once, so its dialog is gone before the second launch.
        launched.removeAt(0).destroy()

        val again = launch()
        agree(again)
        AppDriver.click(again, "拒绝")
        // Declining to enable the permission still lets routing reach LoginActivity.
        AppDriver.click(again, "暂不开启")
        assertTrue(nextFromSplash() is LoginActivity)
    }

    @Test
    fun aBannerLinkOpensTheWebPageWhoseBackGoesToMain() {
        val banner = Banner("5", 1, "", "https://example.org/ad", "广告", "link", null)
        val open = AppDriver.open(Intent(app, OpenScreenActivity::class.java).putExtras(Bundle().apply {
            putSerializable("DATA_KEY", banner)
        }))
        // Tapping the opening image opens the banner's link in WebActivity, titled with the
        // banner's name.
        open.findViewById<View>(R.id.ivSplash).performClick()
        val web = AppDriver.next()!!
        assertTrue(web is WebActivity && "广告" in AppDriver.texts(web))
        // Once the web page is open, the countdown opens nothing, even after five seconds.
        AppDriver.settle(5000)
        assertNull(shadowOf(app).peekNextStartedActivity())

        // Backing out of the web page is what opens MainActivity.
        web.onBackPressed()
        assertOpensMain()
    }

    @Test
    fun skipOpensMainOnce() {
        val open = AppDriver.open(Intent(app, OpenScreenActivity::class.java))
        AppDriver.click(open, "跳过 5")
        // assertOpensMain consumes the queued start. The later check shows that the countdown
        // queued no second start.
        assertOpensMain()
        AppDriver.settle(5000)
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun backDuringTheCountdownOpensNothingLater() {
        val open = Robolectric.buildActivity(OpenScreenActivity::class.java).setup()
        open.get().onBackPressed()
        // The screen is taken through pause, stop and destroy after back, and the countdown must
        // not fire afterwards.
        open.pause().stop().destroy()
        AppDriver.settle(6000)
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun theKeepAliveStartsWithANotificationThatOpensMain() {
        // The service was queued at application start, before any activity was built.
        val service = shadowOf(app).nextStartedService
        assertEquals(LocalService::class.java.name, service.component!!.className)
        // startCommand makes the service post its foreground notification.
        val started = Robolectric.buildService(LocalService::class.java, service).create().startCommand(0, 1).get()
        val notification = shadowOf(started).lastForegroundNotification
        assertNotNull(notification)
        // The notification's PendingIntent opens MainActivity, and its channel must be registered
        // with NotificationManager.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(notification.channelId))
    }
}
