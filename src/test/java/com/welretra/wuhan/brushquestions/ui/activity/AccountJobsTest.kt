/*
 * Runs each account task end to end under Robolectric: AppDriver launches or opens screens,
 * AccountUi types and taps as a user does, and StandInServer answers the requests. The last
 * verification code it issued is read back from it directly. Each test starts from freshStart, so
 * accounts and codes are the server's defaults. Helpers such as mainScreen and accountManager
 * chain sign-in, launch and navigation. Success is judged by toasts, stored MMKV values, the
 * activity started next and a second login against the server.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.app.Activity
import android.text.InputType
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.appViewModel
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.data.repository.UserRepository
import com.welretra.wuhan.brushquestions.testing.AppDriver
import com.welretra.wuhan.brushquestions.ui.activity.AccountUi.reach
import com.welretra.wuhan.brushquestions.ui.activity.AccountUi.tap
import com.welretra.wuhan.brushquestions.ui.activity.AccountUi.tapRow
import com.welretra.wuhan.brushquestions.ui.activity.AccountUi.text
import com.welretra.wuhan.brushquestions.ui.activity.AccountUi.toast
import com.welretra.wuhan.brushquestions.ui.activity.AccountUi.type
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.net.URI

/** The account jobs, each from its screen through the stand-in server to what the user sees. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Runs before each test, so no token, user info or earlier activity carries over.
     */
    @Before
    fun setUp() = AppDriver.freshStart()

    @Test
    fun logInWithPhoneAndCode() {
        val login = loginScreen()
        type(login, R.id.et_login_userName, "13800000003")
        tap(login, R.id.tv_get_code)
        AppDriver.settle { toast() == "验证码已发送" }
        // In code mode the code goes into the password field; the server's last code for this
        // number is the one just sent.
        type(login, R.id.et_login_password, StandInServer.lastCode("13800000003")!!)
        logIn(login)
        assertEquals("13800000003", appViewModel.userInfo.value!!.info.mobile)
    }

    @Test
    fun logInWithPhoneAndPassword() {
        val login = loginScreen()
        AppDriver.click(login, "密码登录")
        type(login, R.id.et_login_userName, "13800000001")
        type(login, R.id.et_login_password, "abc123")
        // The toggle must show the password as text; only the class bits of the input type are
        // compared.
        tap(login, R.id.iv_login_pwd_mode)
        assertEquals(InputType.TYPE_CLASS_TEXT, login.findViewById<EditText>(R.id.et_login_password).inputType and InputType.TYPE_MASK_CLASS)
        logIn(login)
    }

    @Test
    fun readTheAgreementAndThePolicyFromLogin() {
        val login = loginScreen() as LoginActivity
        // The agreement links are clicked only once the protocol info has loaded from the server.
        AppDriver.settle { login.mViewModel.getProtocolInfo.value != null }
        AppDriver.click(login, "《用户协议》")
        assertEquals("/page/user_protocol", webUrl("用户协议"))
        AppDriver.click(login, "《隐私政策》")
        assertEquals("/page/privacy_policy", webUrl("隐私政策"))
    }

    @Test
    fun forgotPassword() {
        val login = loginScreen()
        tap(login, R.id.tv_login_forgot)
        // The cast fails the test if the tap started any other screen.
        val forgot = AppDriver.next() as ForgotPasswordActivity
        type(forgot, R.id.et_forgot_userName, "13800000001")
        changePassword(forgot, "13800000001")
    }

    @Test
    fun changePasswordWhenLoggedIn() {
        val account = accountManager()
        tapRow(account, "修改密码")
        val change = AppDriver.next() as ForgotPasswordActivity
        // Signed in, the number comes filled in and masked, so changePassword types only the code
        // and the new password.
        assertEquals("138****0001", text(change, R.id.et_forgot_userName))
        changePassword(change, "13800000001")
    }

    @Test
    fun changePhoneNumber() {
        val account = accountManager()
        tapRow(account, "更换手机号")
        val change = AppDriver.next() as ForgotPasswordActivity
        type(change, R.id.et_forgot_userName, "13900000009")
        tap(change, R.id.tv_get_code)
        AppDriver.settle { toast() == "验证码已发送" }
        type(change, R.id.et_forgot_code, StandInServer.lastCode("13900000009")!!)
        tap(change, R.id.tv_modify_submit)
        AppDriver.settle { change.isFinishing }
        assertEquals("手机号修改成功", toast())
        // The new number logs in with the unchanged password abc123.
        serverLogIn("13900000009", "abc123")
    }

    @Test
    fun setAnInitialPassword() {
        // 13800000002 signs in by code; unlike 13800000001 (see AccountRulesTest), its row is
        // expected to open ResetPwdActivity.
        val account = accountManager("13800000002")
        tapRow(account, "设置密码")
        val reset = AppDriver.next() as ResetPwdActivity
        assertEquals("138****0002", text(reset, R.id.et_forgot_userName))
        type(reset, R.id.et_forgot_pwd, "first1")
        type(reset, R.id.etConfirmPassword, "first1")
        tap(reset, R.id.tv_modify_submit)
        AppDriver.settle { reset.isFinishing }
        assertEquals("密码设置成功", toast())
        // Once a password is set, the stored user no longer allows setting an initial one.
        assertFalse(appViewModel.userInfo.value!!.info.password_init_able)
        serverLogIn("13800000002", "first1")
    }

    @Test
    fun logOut() {
        val main = mainScreen()
        // The first tap opens a confirm dialog; tapRow searches the showing dialog first, so the
        // second tap hits the dialog's button with the same text.
        tapRow(main, "退出登录")
        tapRow(main, "退出登录")
        assertEquals("已退出登录", toast())
        assertNull(mmkv.decodeString("TOKEN_KEY"))
        assertTrue(main.isFinishing)
        assertTrue(AppDriver.next() is LoginActivity)
    }

    @Test
    fun destroyTheAccount() {
        val account = accountManager()
        tapRow(account, "注销账号")
        val destroy = AppDriver.next() as LogoutActivity
        assertTrue("将要注销的账号：138****0001" in AppDriver.texts(destroy))
        AppDriver.settle { destroy.mViewModel.getProtocolInfo.value != null }
        AppDriver.click(destroy, "《注销协议》")
        assertEquals("/page/destroy_protocol", webUrl("注销协议"))
        // Without the box ticked, submitting only shows a toast and opens no confirm dialog.
        tap(destroy, R.id.btnLogout)
        assertEquals("请先阅读并同意《注销协议》", toast())
        assertNull(AppDriver.dialog())
        destroy.findViewById<CheckBox>(R.id.cbLogout).isChecked = true
        tap(destroy, R.id.btnLogout)
        AppDriver.click(destroy, "确定")
        AppDriver.settle { destroy.isFinishing }
        assertNull(mmkv.decodeString("TOKEN_KEY"))
        assertNull(mmkv.decodeString("userInfo"))
        assertTrue(AppDriver.next() is LoginActivity)
        // The destroyed account's login is refused; the exception from loginPwd is expected to
        // carry the server's message.
        assertEquals("手机号或密码错误", runCatching { serverLogIn("13800000001", "abc123") }.exceptionOrNull()?.message)
    }

    private fun loginScreen(): Activity {
        // Stores isAgree as AppDriver.signedIn does, then follows the screens from the launcher
        // until LoginActivity is in front.
        mmkv.encode("isAgree", true)
        return reach(AppDriver.launch(), LoginActivity::class.java)
    }

    /** Ticks the privacy box, logs in and follows to the main screen with the token stored. */
    private fun logIn(login: Activity) {
        // The privacy box is ticked directly, since the login refuses without it (see
        // loginFormChecksInOrder).
        login.findViewById<CheckBox>(R.id.cb_login_privacyPolicy).isChecked = true
        tap(login, R.id.tv_login)
        AppDriver.settle { toast() == "登录成功" }
        reach(login, MainActivity::class.java)
        // The stored token must be the one in the signed-in user info.
        assertEquals(appViewModel.userInfo.value!!.token, mmkv.decodeString("TOKEN_KEY"))
    }

    private fun webUrl(title: String): String {
        val web = AppDriver.next() as WebActivity
        assertTrue(title in AppDriver.texts(web))
        // Only the path is compared, so the server's host and port don't matter.
        return URI(shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl).path
    }

    /**
     * Shared by the forgot-password and logged-in flows, so the number must already be in the
     * field. Success means the screen finishes and a fresh login with newpass1 works.
     */
    private fun changePassword(screen: Activity, mobile: String) {
        tap(screen, R.id.tv_get_code)
        AppDriver.settle { toast() == "验证码已发送" }
        type(screen, R.id.et_forgot_code, StandInServer.lastCode(mobile)!!)
        type(screen, R.id.et_forgot_pwd, "newpass1")
        tap(screen, R.id.tv_modify_submit)
        AppDriver.settle { screen.isFinishing }
        assertEquals("密码修改成功", toast())
        serverLogIn(mobile, "newpass1")
    }

    /** The main screen of a signed-in user, on the Mine tab once its header has loaded. */
    private fun mainScreen(mobile: String = "13800000001"): Activity {
        // 13800000001 takes the password sign-in; any other number signs in by code.
        if (mobile == "13800000001") AppDriver.signedIn() else codeSignedIn(mobile)
        val main = reach(AppDriver.launch(), MainActivity::class.java)
        // Waiting for userInfo to appear in MMKV is taken as the Mine tab's header having loaded.
        main.findViewById<BottomNavigationView>(R.id.mainNavigation).selectedItemId = R.id.navigationMine
        AppDriver.settle { mmkv.decodeString("userInfo") != null }
        return main
    }

    private fun accountManager(mobile: String = "13800000001"): Activity {
        tapRow(mainScreen(mobile), "账号管理")
        return AppDriver.next() as AccountManagerActivity
    }

    /**
     * Requests a code through the repository, reads it back from the server and logs in with it.
     * The token and user are then stored as signedIn does.
     */
    private fun codeSignedIn(mobile: String) = runBlocking {
        mmkv.encode("isAgree", true)
        UserRepository.getAuthCode(mobile).await()
        val user = UserRepository.login(mobile, StandInServer.lastCode(mobile)).await()
        mmkv.encode("TOKEN_KEY", user.token)
        appViewModel.userInfo.value = user
    }

    private fun serverLogIn(mobile: String, password: String) = runBlocking { UserRepository.loginPwd(mobile, password).await() }
}

/** What the account tests do on a screen, as a user does it. */
internal object AccountUi {
    /**
     * Only the latest toast is seen, so a wait on a toast's text holds once that toast shows.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        // Every tap then runs the looper for 500 ms of virtual time, the settle default.
        AppDriver.settle()
    }

    /** Follows the activities the app starts, however long their requests take, until one is a [screen]. */
    fun <T : Activity> reach(first: Activity, screen: Class<T>): T {
        var current = first
        while (!screen.isInstance(current)) {
            // Waits, up to settle's 15 s limit, until some activity has been started, then builds
            // it; if no screen is started, the settle fails.
            AppDriver.settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
            current = AppDriver.next()!!
        }
        return screen.cast(current)
    }

    /** Taps the row that holds this text, as a user taps a list entry. */
    fun tapRow(activity: Activity, text: String) {
        val root = AppDriver.dialog()?.window?.decorView ?: activity.window.decorView
        var view: View? = AppDriver.find(root) { it is TextView && it.isShown && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" in ${AppDriver.texts(root)}")
        // Climbs from the text to the first parent with a click listener, since list rows take the
        // click rather than their labels.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        AppDriver.settle()
    }
}
