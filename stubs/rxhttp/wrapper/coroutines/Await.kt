// Stand-in for RxHttp's Await (rxhttp, not served): a request whose await() sends it and returns the parsed result.
package rxhttp.wrapper.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.parse.Parser

interface Await<T> {
    suspend fun await(): T
}

class AwaitImpl<T>(private val callFactory: CallFactory, private val parser: Parser<T>) : Await<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) {
        callFactory.newCall().execute().use { parser.onParse(it) }
    }
}
