// Stand-in for the app's backend (NetUrl.DEV_URL): an HTTP server on 127.0.0.1 that answers the app's API in its {code, msg, data, time} envelope.
package server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/** A request refused: the app shows msg. */
class Refusal(val code: Int, msg: String) : Exception(msg)

fun refuse(msg: String): Nothing = throw Refusal(1, msg)

class Upload(val name: String, val type: String, val bytes: ByteArray)

fun JsonObject.str(key: String): String =
    get(key)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""

fun JsonObject.int(key: String): Int = str(key).toDoubleOrNull()?.toInt() ?: 0

/** One API call: its JSON (or form) fields, uploaded files, token and the base URL it was sent to. */
class Req(val store: Store, val base: String, val body: JsonObject, val token: String, val files: Map<String, Upload>) {
    fun str(key: String) = body.str(key)

    fun int(key: String) = body.int(key)

    /** Paths the server hands out point at itself, at whatever host and port the request came to. */
    fun url(path: String) = if (path.startsWith("/")) base + path else path

    val optUser: User? get() = store.tokens[token]?.let { store.users[it] }

    val user: User get() = optUser ?: throw Refusal(401, "请先登录")

    /** One page of a list, by the request's page_index (from 1) and page_size. */
    fun <T> page(all: List<T>, items: (List<T>) -> List<Any?>): Map<String, Any?> {
        val index = int("page_index").coerceAtLeast(1)
        val size = int("page_size").takeIf { it > 0 } ?: 10
        val info = mapOf(
            "page_index" to index, "page_size" to size,
            "total_pages" to (all.size + size - 1) / size, "total_rows" to all.size
        )
        return mapOf("list" to items(all.drop((index - 1) * size).take(size)), "page_info" to info)
    }
}

object StandInServer {
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val routes: Map<String, Req.() -> Any?> = AccountApi.routes + ExamApi.routes + FileApi.routes
    private var http: HttpServer? = null
    private var store = Store.load()

    /** Starts the server (once) and returns its base URL, http://127.0.0.1:<free port>. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        val server = http ?: HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0).also {
            it.createContext("/") { exchange -> handle(exchange) }
            it.start()
            http = it
        }
        return "http://127.0.0.1:${server.address.port}"
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        http?.stop(0)
        http = null
    }

    /** Back to the seed state: seed users only, no tokens, codes, cards, answers, exports or uploads. */
    @JvmStatic
    @Synchronized
    fun reset() {
        store = Store.load()
    }

    /** The last verification code issued to this phone number (a real server would text it). */
    @JvmStatic
    @Synchronized
    fun lastCode(mobile: String): String? = store.lastCodes[mobile]

    @JvmStatic
    fun main(args: Array<String>) {
        println(start())
    }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            val base = "http://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:${http?.address?.port}")
            if (exchange.requestMethod == "GET") {
                val file = serve(path) ?: return send(exchange, 404, "text/plain", "not found".toByteArray())
                return send(exchange, 200, file.first, file.second)
            }
            val route = routes[path] ?: return send(exchange, 404, "text/plain", "not found".toByteArray())
            val raw = exchange.requestBody.readBytes()
            val token = exchange.requestHeaders.getFirst("token") ?: ""
            val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
            val reply = try {
                val files = HashMap<String, Upload>()
                val body = if (type.startsWith("multipart/")) multipart(raw, type, files) else json(raw)
                mapOf("code" to 0, "msg" to "", "data" to route(Req(store, base, body, token, files)))
            } catch (e: Refusal) {
                mapOf("code" to e.code, "msg" to e.message, "data" to null)
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply + ("time" to now().toString())).toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            send(exchange, 500, "text/plain", e.toString().toByteArray())
        }
    }

    private fun json(raw: ByteArray): JsonObject {
        val text = String(raw, Charsets.UTF_8)
        if (text.isBlank()) return JsonObject()
        return runCatching { JsonParser.parseString(text).asJsonObject }.getOrElse { refuse("请求格式错误") }
    }

    /** multipart/form-data: file parts go to files, plain fields to the returned object. */
    private fun multipart(raw: ByteArray, type: String, files: MutableMap<String, Upload>): JsonObject {
        val fields = JsonObject()
        val boundary = "--" + type.substringAfter("boundary=").substringBefore(';').trim('"')
        // ISO-8859-1 keeps every byte as one char, so file contents survive the split.
        String(raw, Charsets.ISO_8859_1).split(boundary).drop(1).dropLast(1).forEach { part ->
            val head = part.removePrefix("\r\n").substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (fileName == null) {
                fields.addProperty(name, String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8))
            } else {
                val partType = Regex("(?i)content-type:\\s*(\\S+)").find(head)?.groupValues?.get(1) ?: ""
                files[name] = Upload(fileName, partType, content.toByteArray(Charsets.ISO_8859_1))
            }
        }
        return fields
    }

    /** GETs of the files the server hands out: placeholder images, uploads, PDFs, the APK and the HTML pages. */
    private fun serve(path: String): Pair<String, ByteArray>? {
        val name = path.substringAfterLast('/')
        return when {
            path.startsWith("/img/") && name.endsWith(".png") -> "image/png" to Placeholder.png(name)
            path.startsWith("/uploads/") -> store.uploads[name]?.let { (Placeholder.imageType(it) ?: "image/png") to it }
            path.startsWith("/files/") -> FileApi.file(store, path)
            path.startsWith("/page/") -> store.seed.pages[name]?.let {
                "text/html; charset=utf-8" to ("<html><head><meta charset=\"utf-8\"><title>${it.title}</title></head>" +
                    "<body><h3>${it.title}</h3><p>${it.body}</p></body></html>").toByteArray()
            }
            else -> null
        }
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
