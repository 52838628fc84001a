// Stand-in for the shrunk HTTP client's response callback under the name the code calls.
package http

import network.HttpCall
import java.io.IOException

interface ResponseCallback {
    /** The call could not be executed: cancelled, a connection problem or a timeout. */
    fun onCallFailure(h: HttpCall, d: IOException)

    /** The server answered; [d] must be closed by the receiver. */
    fun onResponse(h: HttpCall, d: HttpResponse)
}
