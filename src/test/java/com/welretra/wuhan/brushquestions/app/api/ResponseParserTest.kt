package com.welretra.wuhan.brushquestions.app.api

import com.welretra.wuhan.brushquestions.data.repository.HomeRepository
import com.welretra.wuhan.brushquestions.data.repository.UserRepository
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.param.RxHttp

class ResponseParserTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("app.server.url", server.url("").toString().removeSuffix("/"))
    }

    @After
    fun tearDown() {
        System.clearProperty("app.server.url")
        server.shutdown()
    }

    private fun reply(json: String) = server.enqueue(MockResponse().setBody(json))

    private fun page(index: Int, list: String) =
        """{"code":0,"msg":"暂无数据","data":{"list":$list,"page_info":{"page_index":$index,"page_size":10,"total_pages":1,"total_rows":0}}}"""

    @Test
    fun codeZeroGivesTheDataOfTheRequestedEndpoint() {
        reply("""{"code":0,"msg":"","data":{"verify":"123456"},"time":""}""")

        val code = runBlocking { UserRepository.getAuthCode("13800000000").await() }

        assertEquals("123456", code.verify)
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals(NetUrl.GET_AUTH_CODE_LOGIN, request.path)
        assertEquals("""{"mobile":"13800000000"}""", request.body.readUtf8())
    }

    @Test
    fun anotherCodeThrowsItWithTheServerMessage() {
        reply("""{"code":401,"msg":"请先登录","data":null}""")

        val error = assertThrows(ParseException::class.java) {
            runBlocking { UserRepository.getUserInfo().await() }
        }

        assertEquals("401", error.errorCode)
        assertEquals("请先登录", error.message)
    }

    @Test
    fun anEmptyFirstPageThrows99999AndAnEmptyLaterPageIsData() {
        reply(page(1, "[]"))
        reply(page(2, "[]"))

        val error = assertThrows(ParseException::class.java) {
            runBlocking { HomeRepository.netSubjectList(1, 10, 3).await() }
        }
        val later = runBlocking { HomeRepository.netSubjectList(2, 10, 3).await() }

        assertEquals("99999", error.errorCode)
        assertEquals("暂无数据", error.message)
        assertTrue(later.isEmpty())
    }

    @Test
    fun aMissingPayloadForStringOrObjectIsEmpty() {
        reply("""{"code":0,"msg":"","data":null}""")
        reply("""{"code":0,"msg":""}""")

        assertEquals("", runBlocking { UserRepository.destroyMyAccount().await() })
        assertEquals("", runBlocking { RxHttp.postJson("/api/any").toParser(object : ResponseParser<String>() {}).await() })
    }
}
