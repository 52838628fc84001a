// Stand-in for the shrunk Facebook SDK callback of a Graph "me" request (Utility's
// GraphMeRequestWithCacheCallback) under the name and method names the code calls.
package graph

import com.facebook.FacebookException
import org.json.JSONObject

interface ChatMessageCallback {
    /** The request answered with [data], which is null when the response carried no object. */
    fun onGraphResponse(data: JSONObject?)

    /** The request failed with [error]. */
    fun onError(error: FacebookException?)
}
