/*
 * Tests BQViewModel's request handling against MockServerRule, with one queued reply per test. A
 * success fills the LiveData and hides loading. A nonzero server code reaches showError with its
 * code, message and request path. An empty first page goes to showEmpty. An onError handler passed
 * by the caller takes the failure instead of showError. waitFor pumps the main looper so the
 * request's result can land before the asserts.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import android.os.Looper
import com.welretra.wuhan.brushquestions.testing.MockServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rxhttp.wrapper.exception.ParseException

@RunWith(RobolectricTestRunner::class)
class BQViewModelTest {
    @get:Rule
    val server = MockServerRule()
    /**
     * JUnit builds a new test instance per test, so each test has its own view model.
     */
    private val viewModel = BQViewModel()

    /**
     * Wraps a list in a code-0 envelope that reports one page of one row.
     */
    private fun page(list: String) =
        """{"code":0,"msg":"","data":{"list":$list,"page_info":{"page_index":1,"page_size":10,"total_pages":1,"total_rows":1}}}"""

    /** Runs the main looper, where the request's coroutine resumes, until until() gives a value. */
    private fun <T> waitFor(until: () -> T?): T {
        // Polls for up to 10 seconds, sleeping 10 ms between tries. It throws AssertionError if
        // until() stays null that long.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            until()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result in time")
    }

    @Test
    fun successSetsTheLiveDataAndHidesTheLoadingPage() {
        server.reply(page("""[{"date_key":"2024-01-02","list":[]}]"""))

        viewModel.getMsgList(isRefresh = true)

        assertEquals("2024-01-02", waitFor { viewModel.getMsgList.value }.list[0].date_key)
        // The reply was consumed by a single request to the notice list path.
        assertEquals("/api/member/getNoticeListV3", server.takeRequest().path)
        assertFalse(viewModel.loadingChange.loading.value!!.isShow)
        assertNull(viewModel.loadingChange.showError.value)
    }

    @Test
    fun aServerErrorReachesTheScreenWithItsCodeAndMessage() {
        server.reply("""{"code":401,"msg":"请先登录","data":null}""")

        viewModel.getMsgList(isRefresh = true)

        val status = waitFor { viewModel.loadingChange.showError.value }
        assertEquals(401, status.errorCode)
        assertEquals("请先登录", status.errorMessage)
        // requestCode carries the path of the failed request.
        assertEquals("/api/member/getNoticeListV3", status.requestCode)
        assertNull(viewModel.getMsgList.value)
    }

    @Test
    fun anEmptyFirstPageReachesTheScreenAsEmpty() {
        server.reply(page("[]"))

        viewModel.getMsgList(isRefresh = true)

        assertEquals(99999, waitFor { viewModel.loadingChange.showEmpty.value }.errorCode)
        assertNull(viewModel.loadingChange.showError.value)
    }

    @Test
    fun aGivenOnErrorRunsWithTheLoadingHidden() {
        server.reply("""{"code":500,"msg":"章节不存在","data":null}""")
        var failure: Throwable? = null

        viewModel.chapterSubject(31) { failure = it }

        // The server's msg comes back as the ParseException's message, and neither showError nor
        // showEmpty is set.
        assertEquals("章节不存在", (waitFor { failure } as ParseException).message)
        assertFalse(viewModel.loadingChange.loading.value!!.isShow)
        assertNull(viewModel.loadingChange.showError.value)
        assertNull(viewModel.loadingChange.showEmpty.value)
    }
}
