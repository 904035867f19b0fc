/*
 * Opens account screens straight from an Intent, skipping the launcher, and checks what they
 * refuse and in what order. The refusals cover empty or short input, a missing agreement tick,
 * codes or passwords the server rejects, a mismatched confirmation and an account that already has
 * a password. Each refusal is read from the latest toast. That no activity was started, no token
 * was stored or a screen is still open shows that nothing went further.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.testing.AppDriver
import com.welretra.wuhan.brushquestions.ui.activity.AccountUi.tap
import com.welretra.wuhan.brushquestions.ui.activity.AccountUi.tapRow
import com.welretra.wuhan.brushquestions.ui.activity.AccountUi.toast
import com.welretra.wuhan.brushquestions.ui.activity.AccountUi.type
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
import server.StandInServer
import java.time.Duration

/** The rules the account jobs rest on: the forms' checks, the code countdown and refusals shown. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {
    /**
     * A getter, so each use sees the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppDriver.freshStart()

    /**
     * The mode, when given, goes in as the DATA_KEY extra.
     */
    private fun screen(type: Class<out Activity>, mode: Int? = null): Activity =
        AppDriver.open(Intent(app, type).apply { mode?.let { putExtra("DATA_KEY", it) } })

    @Test
    fun loginFormChecksInOrder() {
        val login = screen(LoginActivity::class.java)
        // The number is checked first, for both buttons, then the code, then the agreement tick.
        tap(login, R.id.tv_get_code)
        assertEquals("请输入手机号", toast())
        tap(login, R.id.tv_login)
        assertEquals("请输入手机号", toast())
        type(login, R.id.et_login_userName, "13800000001")
        tap(login, R.id.tv_login)
        assertEquals("请输入验证码", toast())
        type(login, R.id.et_login_password, "1")
        tap(login, R.id.tv_login)
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", toast())
        // In password mode an empty password is refused before its length is checked; five
        // characters, abc12, are too few.
        AppDriver.click(login, "密码登录")
        tap(login, R.id.tv_login)
        assertEquals("请输入密码", toast())
        type(login, R.id.et_login_password, "abc12")
        tap(login, R.id.tv_login)
        assertEquals("密码长度为6-20位", toast())
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun codeButtonCountsDownSixtySeconds() {
        val login = screen(LoginActivity::class.java)
        type(login, R.id.et_login_userName, "13800000001")
        tap(login, R.id.tv_get_code)
        AppDriver.settle { toast() == "验证码已发送" }
        val button = login.findViewById<android.widget.TextView>(R.id.tv_get_code)
        // The settle before this may have let a second of virtual time pass, so 60 or 59 is
        // allowed.
        assertTrue(button.text.matches(Regex("(59|60)秒后重新获取")))
        assertFalse(button.isClickable)
        // 58 more seconds leave 60-58 = 2 or 59-58 = 1 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58))
        assertTrue(button.text.matches(Regex("[12]秒后重新获取")))
        // Three more seconds take the count past zero, so the button is reset and clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("获取验证码", button.text.toString())
        assertTrue(button.isClickable)
    }

    @Test
    fun refusedCodeAndPasswordAreShownAndNothingIsStored() {
        val login = screen(LoginActivity::class.java)
        login.findViewById<CheckBox>(R.id.cb_login_privacyPolicy).isChecked = true
        type(login, R.id.et_login_userName, "13800000001")
        tap(login, R.id.tv_get_code)
        AppDriver.settle { toast() == "验证码已发送" }
        // Picks a code that is surely wrong: 111111 if the real one is 000000, else 000000.
        type(login, R.id.et_login_password, if (StandInServer.lastCode("13800000001") == "000000") "111111" else "000000")
        tap(login, R.id.tv_login)
        AppDriver.settle { toast() == "验证码错误或已失效" }
        AppDriver.click(login, "密码登录")
        // abc124 differs from the account's password abc123 in its last character.
        type(login, R.id.et_login_password, "abc124")
        tap(login, R.id.tv_login)
        AppDriver.settle { toast() == "手机号或密码错误" }
        assertNull(mmkv.decodeString("TOKEN_KEY"))
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun forgotPasswordWantsElevenDigitsAndSixToTwentyCharacters() {
        val forgot = screen(ForgotPasswordActivity::class.java, 3)
        // Ten digits are refused before any request, so the server holds no code for this number.
        type(forgot, R.id.et_forgot_userName, "1380000000")
        tap(forgot, R.id.tv_get_code)
        assertEquals("请输入正确的手机号", toast())
        assertNull(StandInServer.lastCode("1380000000"))
        type(forgot, R.id.et_forgot_userName, "13800000001")
        type(forgot, R.id.et_forgot_code, "123456")
        // The number and code are valid in form, so only the five-character password is refused.
        type(forgot, R.id.et_forgot_pwd, "abc12")
        tap(forgot, R.id.tv_modify_submit)
        assertEquals("请输入6-20位密码", toast())
        assertFalse(forgot.isFinishing)
    }

    @Test
    fun initialPasswordMustBeTypedTwiceTheSame() {
        AppDriver.signedIn()
        val reset = screen(ResetPwdActivity::class.java)
        type(reset, R.id.et_forgot_pwd, "first1")
        // The two fields differ only in their last character.
        type(reset, R.id.etConfirmPassword, "first2")
        tap(reset, R.id.tv_modify_submit)
        assertEquals("两次输入的密码不一致", toast())
        assertFalse(reset.isFinishing)
    }

    @Test
    fun anAccountWithAPasswordCannotSetAnInitialOne() {
        // 13800000001 already has a password, so the row refuses with a toast and starts nothing.
        AppDriver.signedIn()
        val account = screen(AccountManagerActivity::class.java)
        tapRow(account, "设置密码")
        assertEquals("您的密码已设置成功", toast())
        assertNull(shadowOf(app).peekNextStartedActivity())
    }
}
