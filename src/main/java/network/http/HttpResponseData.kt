package network.http

import headers.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import kotlin.coroutines.CoroutineContext

/**
 * requestTime comes from the caller, but responseTime is taken when this object is built.
 */
class HttpResponseData constructor(
    /**
     * Client response status.
     */
    val statusCode: HttpStatusCode,
    /**
     * Time when the request was sent.
     */
    val requestTime: GMTDate,
    /**
     * Client response headers.
     */
    val headers: Headers,
    /**
     * Protocol used for the response.
     */
    val version: HttpProtocolVersion,
    /**
     * Response body.
     */
    val body: Any,
    /**
     * Corresponding request context.
     */
    val callContext: CoroutineContext
) {
    /**
     * Time when this response data was created.
     */
    val responseTime: GMTDate = GMTDate()

    /**
     * Only the status is printed; headers and body are left out.
     */
    override fun toString(): String = "HttpResponseData=(statusCode=$statusCode)"
}
