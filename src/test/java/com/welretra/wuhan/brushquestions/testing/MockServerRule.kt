package com.welretra.wuhan.brushquestions.testing

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource

/** A MockWebServer that the app's requests go to (system property app.server.url) while a test runs. */
class MockServerRule : ExternalResource() {
    private val server = MockWebServer()

    override fun before() {
        server.start()
        System.setProperty("app.server.url", server.url("").toString().removeSuffix("/"))
    }

    override fun after() {
        System.clearProperty("app.server.url")
        server.shutdown()
    }

    fun reply(json: String) = server.enqueue(MockResponse().setBody(json))

    fun takeRequest(): RecordedRequest = server.takeRequest()
}
