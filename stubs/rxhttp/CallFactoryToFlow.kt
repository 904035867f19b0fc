// Stand-in for RxHttp's toFlow extensions (rxhttp, not served): downloads into a file path or a
// UriFactory's Uri, and uploads a form, as a Flow whose progress reaches the collector's coroutine.
package rxhttp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.withContext
import okhttp3.Response
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.callback.UriFactory
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.parse.AbstractParser
import rxhttp.wrapper.param.RxHttpFormParam
import java.io.File
import java.io.OutputStream
import java.lang.reflect.Type

/** Emits the path once the whole body is written there; missing folders are made. */
fun CallFactory.toFlow(destPath: String, progress: (suspend (Progress) -> Unit)? = null): Flow<String> =
    download(progress) { destPath to File(destPath).apply { parentFile?.mkdirs() }.outputStream() }

/** Emits the Uri that uriFactory.insert gives, once the whole body is written there. */
fun CallFactory.toFlow(uriFactory: UriFactory, progress: (suspend (Progress) -> Unit)? = null): Flow<android.net.Uri> =
    download(progress) { response ->
        val uri = uriFactory.insert(response)
        uri to uriFactory.context.contentResolver.openOutputStream(uri)!!
    }

/** Uploads the form and emits its reply as T (a String gets the body as it is). */
inline fun <reified T> RxHttpFormParam.toFlow(noinline progress: suspend (Progress) -> Unit): Flow<T> =
    toFlow(T::class.java, progress)

fun <T> RxHttpFormParam.toFlow(type: Type, progress: suspend (Progress) -> Unit): Flow<T> =
    withProgress(progress) {
        setUploadListener { trySend(it) }
        toParser(object : AbstractParser<T>(type) {
            override fun onParse(response: Response): T = convert(response, mType)
        }).await()
    }

private fun <T> CallFactory.download(
    progress: (suspend (Progress) -> Unit)?,
    open: (Response) -> Pair<T, OutputStream>
): Flow<T> = withProgress(progress) {
    withContext(Dispatchers.IO) {
        newCall().execute().use { response ->
            if (!response.isSuccessful) throw HttpStatusCodeException(response)
            val body = response.body!!
            val (target, output) = open(response)
            output.use { out ->
                body.byteStream().use { input ->
                    val buffer = ByteArray(8192)
                    var current = 0L
                    var percent = -2
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        out.write(buffer, 0, read)
                        current += read
                        val next = Progress(current, body.contentLength())
                        if (next.progress != percent || next.progress < 0) {
                            percent = next.progress
                            trySend(next)
                        }
                    }
                }
            }
            target
        }
    }
}

/** Runs work, handing each Progress it sends to progress and emitting the result it returns. */
@Suppress("UNCHECKED_CAST")
private fun <T> withProgress(
    progress: (suspend (Progress) -> Unit)?,
    work: suspend kotlinx.coroutines.channels.ProducerScope<Any?>.() -> T
): Flow<T> = channelFlow<Any?> { send(Done(work())) }
    .buffer(Channel.UNLIMITED)
    .transform {
        if (it is Progress) progress?.invoke(it) else emit((it as Done<T>).value)
    }

private class Done<T>(val value: T)
