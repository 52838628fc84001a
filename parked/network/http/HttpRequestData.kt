package network.http

import engine.EngineCapabilities
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.util.Attributes
import kotlinx.coroutines.Job
import plugins.PluginConfigs

class HttpRequestData(
    /**
     * Request url.
     */
    val url: Url,
    /**
     * Http method.
     */
    val method: HttpMethod,
    /**
     * Client request headers.
     */
    val headers: Headers,
    /**
     * Request body.
     */
    val body: OutgoingContent,
    /**
     * Request-specific execution context.
     */
    val executionContext: Job,
    /**
     * Typed map for attributes associated with this request.
     */
    val attributes: Attributes
) {

    /**
     * Read once at construction, so later attribute changes are not reflected; empty when no
     * engine capabilities are set.
     */
    val extensionKeys: Set<*> =
        attributes.getOrNull(EngineCapabilities.engineCapabilities)?.keys ?: emptySet<Any>()

    /**
     * Looked up on every access; null when the capabilities map or the entry is absent.
     */
    internal val getPluginConfig: Any?
        get() = attributes.getOrNull(EngineCapabilities.engineCapabilities)?.get(PluginConfigs.Key)

    override fun toString(): String = "HttpRequestData(url=$url, method=$method)"
}
