/*
 * Checks how responses with the code, msg and data envelope are parsed: code 0 yields data, any
 * other code throws ParseException carrying that code and msg, an empty first page throws, and
 * absent data reads as an empty string.
 */
package com.welretra.wuhan.brushquestions.app.api

import com.welretra.wuhan.brushquestions.data.repository.HomeRepository
import com.welretra.wuhan.brushquestions.data.repository.UserRepository
import com.welretra.wuhan.brushquestions.testing.MockServerRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.param.RxHttp

class ResponseParserTest {
    @get:Rule
    val server = MockServerRule()

    /**
     * Builds a paged list envelope for page index, with list as its items.
     */
    private fun page(index: Int, list: String) =
        """{"code":0,"msg":"暂无数据","data":{"list":$list,"page_info":{"page_index":$index,"page_size":10,"total_pages":1,"total_rows":0}}}"""

    @Test
    fun codeZeroGivesTheDataOfTheRequestedEndpoint() {
        server.reply("""{"code":0,"msg":"","data":{"verify":"123456"},"time":""}""")

        val code = runBlocking { UserRepository.getAuthCode("13800000000").await() }

        assertEquals("123456", code.verify)
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals(NetUrl.GET_AUTH_CODE_LOGIN, request.path)
        // The body holds only the mobile field, as JSON.
        assertEquals("""{"mobile":"13800000000"}""", request.body.readUtf8())
    }

    @Test
    fun anotherCodeThrowsItWithTheServerMessage() {
        server.reply("""{"code":401,"msg":"请先登录","data":null}""")

        val error = assertThrows(ParseException::class.java) {
            runBlocking { UserRepository.getUserInfo().await() }
        }

        // errorCode is the server's code as a string.
        assertEquals("401", error.errorCode)
        assertEquals("请先登录", error.message)
    }

    @Test
    fun anEmptyFirstPageThrows99999AndAnEmptyLaterPageIsData() {
        // Queued in call order: page 1, then page 2.
        server.reply(page(1, "[]"))
        server.reply(page(2, "[]"))

        val error = assertThrows(ParseException::class.java) {
            // An empty page 1 counts as no data and throws 99999 with the server's msg.
            runBlocking { HomeRepository.netSubjectList(1, 10, 3).await() }
        }
        // An empty page 2 is a normal end of the list and comes back as data.
        val later = runBlocking { HomeRepository.netSubjectList(2, 10, 3).await() }

        assertEquals("99999", error.errorCode)
        assertEquals("暂无数据", error.message)
        assertTrue(later.isEmpty())
    }

    @Test
    fun aMissingPayloadForStringOrObjectIsEmpty() {
        // Both a null data field and a missing one are tried.
        server.reply("""{"code":0,"msg":"","data":null}""")
        server.reply("""{"code":0,"msg":""}""")

        assertEquals("", runBlocking { UserRepository.destroyMyAccount().await() })
        // An anonymous ResponseParser for String, with no repository in between, gives the same
        // empty result for absent data.
        assertEquals("", runBlocking { RxHttp.postJson("/api/any").toParser(object : ResponseParser<String>() {}).await() })
    }
}
