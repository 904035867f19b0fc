/*
 * Checks the token and device headers on requests to the mock server, before and after a token is
 * stored in MMKV.
 */
package com.welretra.wuhan.brushquestions.app.api

import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.data.repository.UserRepository
import com.welretra.wuhan.brushquestions.testing.MockServerRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeadInterceptorTest {
    @get:Rule
    val server = MockServerRule()

    @Before
    fun setUp() {
        // Clears the stored keys, so the first request runs with no token.
        mmkv.clearAll()
    }

    @Test
    fun everyRequestCarriesTheStoredTokenOrAnEmptyOneAndTheDevice() {
        // Two queued replies, one for each request below.
        repeat(2) { server.reply("""{"code":0,"data":{"user_protocol":"","privacy_policy":"","destroy_protocol":""}}""") }

        runBlocking { UserRepository.getProtocolInfo().await() }
        // Stored between the two calls, so only the second request can carry it.
        mmkv.encode("TOKEN_KEY", "t-123")
        runBlocking { UserRepository.getProtocolInfo().await() }

        // Requests come back in the order they were sent.
        val anonymous = server.takeRequest()
        val signedIn = server.takeRequest()
        // With no token the header is empty rather than missing.
        assertEquals("", anonymous.getHeader("token"))
        assertEquals("t-123", signedIn.getHeader("token"))
        assertEquals("Android", anonymous.getHeader("device"))
        assertEquals("Android", signedIn.getHeader("device"))
    }
}
