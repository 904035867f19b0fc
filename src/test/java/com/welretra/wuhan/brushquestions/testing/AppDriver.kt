package com.welretra.wuhan.brushquestions.testing

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welretra.wuhan.brushquestions.app.App
import com.welretra.wuhan.brushquestions.app.appViewModel
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.welretra.wuhan.brushquestions.data.repository.UserRepository
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import server.Store
import java.time.Duration

/**
 * Drives the app under Robolectric against the stand-in server, as a user would: the launcher from
 * the manifest, the activities the app starts, its dialogs and what they show.
 */
object AppDriver {
    private val serverUrl: String by lazy { StandInServer.start() }
    private val built = mutableListOf<ActivityController<out Activity>>()

    /** The stand-in server's data, which a test may change before the app asks for it. */
    fun serverStore() = StandInServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(StandInServer) as Store

    /** Points the app at a fresh stand-in server and clears what the app keeps between runs. */
    fun freshStart() {
        // What an earlier test built would go on hearing app-wide signals (network state): end it.
        built.forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
        built.clear()
        System.setProperty("app.server.url", serverUrl)
        StandInServer.reset()
        // FileProvider keeps the roots it read in an earlier test's data folder: read them anew.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        mmkv.clearAll()
        // Each test's App has its own view model; the lazy top-level appViewModel would keep the first.
        val delegate = Class.forName("com.welretra.wuhan.brushquestions.app.AppKt")
            .getDeclaredField("appViewModel\$delegate").apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(delegate, App.appViewModelInstance)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /** A returning user: consent given and signed in on the server as LoginActivity stores it. */
    fun signedIn(mobile: String = "13800000001", password: String = "abc123") {
        mmkv.encode("isAgree", true)
        val user = runBlocking { UserRepository.loginPwd(mobile, password).await() }
        mmkv.encode("TOKEN_KEY", user.token)
        appViewModel.userInfo.value = user
    }

    /** Builds and shows the activity the manifest names as the launcher. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent)
            .also { built += it }.setup().get()

    /** Builds and shows the next activity the app has started, or null when it started none. */
    fun next(): Activity? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { open(it) }

    /**
     * Runs the main looper, letting the app's background work (network, files) go on in real time
     * and its delayed work (timers, posts) come due in virtual time, until [until] holds; without
     * [until], for [virtualMs] of app time. Fails when [until] doesn't hold within 15 s.
     */
    fun settle(virtualMs: Long = 500, until: (() -> Boolean)? = null) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 15_000
        var elapsed = 0L
        while (System.currentTimeMillis() < end) {
            looper.idle()
            if (until?.invoke() == true) return
            if (until == null && elapsed >= virtualMs) return
            Thread.sleep(10)
            looper.idleFor(Duration.ofMillis(50))
            elapsed += 50
        }
        throw AssertionError("the app didn't get there in time")
    }

    /** Follows the activities the app starts until one stays; returns the one in front. */
    fun follow(first: Activity, virtualMs: Long = 3000): Activity {
        var current = first
        while (true) {
            settle(virtualMs)
            current = next() ?: return current
        }
    }

    /** The showing dialog, if any. */
    fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /** The texts the user sees: the showing dialog's, or else the activity's. */
    fun texts(activity: Activity): List<String> =
        texts(dialog()?.window?.decorView ?: activity.window.decorView)

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the shown view that carries this text, in the dialog if one shows. */
    fun click(activity: Activity, text: String) {
        val root = dialog()?.window?.decorView ?: activity.window.decorView
        val view = find(root) { it is TextView && it.isShown && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        view.performClick()
        settle()
    }

    fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /** Calls the stand-in server as the signed-in user would from another device; returns the reply's data. */
    fun api(path: String, json: String = "{}"): JsonElement {
        val request = Request.Builder().url(System.getProperty("app.server.url") + path)
            .header("token", mmkv.decodeString("TOKEN_KEY") ?: "")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        val reply = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        if (reply["code"].asInt != 0) throw AssertionError("$path: ${reply["msg"]}")
        return reply["data"]
    }

    /** The device's MediaStore, where the app keeps its downloads on Android Q and later. */
    fun mediaStore() {
        Robolectric.setupContentProvider(MediaStoreFiles::class.java, android.provider.MediaStore.AUTHORITY)
    }
}
