package com.welretra.wuhan.brushquestions.app.api

import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.data.repository.UserRepository
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeadInterceptorTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        mmkv.clearAll()
        server.start()
        System.setProperty("app.server.url", server.url("").toString().removeSuffix("/"))
    }

    @After
    fun tearDown() {
        System.clearProperty("app.server.url")
        server.shutdown()
    }

    @Test
    fun everyRequestCarriesTheStoredTokenOrAnEmptyOneAndTheDevice() {
        repeat(2) { server.enqueue(MockResponse().setBody("""{"code":0,"data":{"user_protocol":"","privacy_policy":"","destroy_protocol":""}}""")) }

        runBlocking { UserRepository.getProtocolInfo().await() }
        mmkv.encode("TOKEN_KEY", "t-123")
        runBlocking { UserRepository.getProtocolInfo().await() }

        val anonymous = server.takeRequest()
        val signedIn = server.takeRequest()
        assertEquals("", anonymous.getHeader("token"))
        assertEquals("t-123", signedIn.getHeader("token"))
        assertEquals("Android", anonymous.getHeader("device"))
        assertEquals("Android", signedIn.getHeader("device"))
    }
}
