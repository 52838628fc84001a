// Stand-in for the shrunk HTTP client's response under the name the code calls: status code,
// headers and a one-shot body.
package http

import java.io.Closeable
import java.io.InputStream

class HttpResponse(
    val code: Int,
    val headers: Headers,
    val body: Body,
) : Closeable {

    /** True for a 2xx status. */
    fun isSuccessful(): Boolean = code in 200..299

    /** Closes the body; a response must be closed once it has been handled. */
    override fun close() = body.close()

    /** Header lines in the order received; a name may occur more than once. */
    class Headers(private val lines: List<Pair<String, String>>) {
        /** Each name (lower-cased) with all its values in order, e.g. "set-cookie" -> [a, b]. */
        fun toMultimap(): Map<String, List<String>> {
            val result = sortedMapOf<String, MutableList<String>>()
            for ((name, value) in lines) {
                result.getOrPut(name.lowercase()) { ArrayList(2) }.add(value)
            }
            return result
        }
    }

    /** The response body, readable once. */
    class Body(private val source: InputStream) : Closeable {
        /** Reads the whole remaining body and closes it. */
        fun bytes(): ByteArray = source.use { it.readBytes() }

        override fun close() = source.close()
    }
}
