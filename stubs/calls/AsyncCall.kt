// Stand-in for the shrunk internal of an HTTP client (the asynchronous call a dispatcher queues and
// runs on its executor) under the name the code calls.
package calls

import app.core.TaggedHolder
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

/**
 * One enqueued call. [callsPerHost] is shared by all calls to the same host, so the dispatcher can
 * limit how many of them run at once. Running the call executes it and reports the outcome to
 * [responseCallback]; the dispatcher is always told when it is done.
 */
class AsyncCall(
    @JvmField val call: Call,
    @JvmField val responseCallback: Callback,
    @JvmField val callsPerHost: AtomicInteger,
) : Runnable {

    /** The call itself: it executes the request and belongs to a client with a dispatcher. */
    interface Call {
        val client: Client

        @Throws(IOException::class)
        fun execute(): Any?

        /** Releases what the call still holds; returns the exception to report, if any. */
        fun noMoreExchanges(e: IOException?): IOException?
    }

    /** The client a call was made by. */
    interface Client {
        val dispatcher: TaggedHolder
    }

    /** Receives the outcome of an asynchronous call. */
    interface Callback {
        fun onResponse(call: Call, response: Any?)

        fun onFailure(call: Call, e: IOException)
    }

    override fun run() {
        try {
            val response = try {
                call.execute()
            } catch (e: IOException) {
                responseCallback.onFailure(call, call.noMoreExchanges(e) ?: e)
                return
            }
            call.noMoreExchanges(null)
            responseCallback.onResponse(call, response)
        } finally {
            call.client.dispatcher.finishAsyncCall(this)
        }
    }
}
