// Stand-in for the shrunk internal of an HTTP client's utilities (the client name used in thread
// names) under the name the code calls.
package httputil

object HttpUtil {
    /** The client's name, for example in the dispatcher's thread name "OkHttp Dispatcher". */
    @JvmField
    val userAgentName: String = "OkHttp"
}
