// Stand-in for the shrunk event emitter of an HTTP request under the name the code calls: it hands
// each named event and its arguments to the listener it was made with, and keeps the response.
package emitter

import http.HttpResponse

class EventEmitter(private val listener: (event: String, args: Array<out Any?>) -> Unit) {
    /** The response of the request, set when it arrives. */
    lateinit var response: HttpResponse

    fun emit(event: String, vararg args: Any?) {
        listener(event, args)
    }
}
