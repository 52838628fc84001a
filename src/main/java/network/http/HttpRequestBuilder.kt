/*
 * Mutable state for one HTTP request: URL, method (GET by default), headers, body (EmptyContent by
 * default), an execution Job and a concurrent attribute map. takeFrom copies another builder's
 * state into this one.
 */
package network.http

import io.ktor.client.utils.EmptyContent
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import io.ktor.util.appendAll
import app.reflect.TypeInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class HttpRequestBuilder {

    val url: URLBuilder = URLBuilder()

    /**
     * Http request method.
     */
    var method: HttpMethod = HttpMethod.Get

    val headers: HeadersBuilder = HeadersBuilder(13)

    var body: Any = EmptyContent

    /**
     * Each new builder starts with its own SupervisorJob; takeFrom replaces it with the source's
     * Job, so both then share one.
     */
    var executionContext: Job = SupervisorJob()

    val attributes: Attributes = Attributes(concurrent = true)

    // Stored in the attributes; a null value removes the entry.
    var bodyType: TypeInfo?
        get() = attributes.getOrNull(BodyTypeAttributeKey)
        set(value) {
            if (value != null) {
                attributes.put(BodyTypeAttributeKey, value)
            } else {
                attributes.remove(BodyTypeAttributeKey)
            }
        }

    /**
     * Clones the configuration of this builder.
     */
    fun takeFrom(builder: HttpRequestBuilder) {
        executionContext = builder.executionContext
        method = builder.method
        body = builder.body
        // Goes through the setter, so a null source type removes this builder's entry.
        bodyType = builder.bodyType

        // Copy every part of the source URL
        val sourceUrl = builder.url
        url.protocol = sourceUrl.protocol
        url.host = sourceUrl.host
        url.port = sourceUrl.port
        url.encodedPathSegments = sourceUrl.encodedPathSegments
        url.encodedUser = sourceUrl.encodedUser
        url.encodedPassword = sourceUrl.encodedPassword
        // A new ParametersBuilder keeps later query edits on one builder from reaching the other.
        val encodedParameters = ParametersBuilder(13)
        encodedParameters.appendAll(sourceUrl.encodedParameters)
        url.encodedParameters = encodedParameters
        url.encodedFragment = sourceUrl.encodedFragment
        url.trailingQuery = sourceUrl.trailingQuery
        url.encodedPathSegments = url.encodedPathSegments

        // Headers are appended, not replaced: a name on both builders ends with both values.
        headers.appendAll(builder.headers)

        // Source attributes overwrite equal keys here; keys only this builder has are kept.
        for (key in builder.attributes.allKeys) {
            @Suppress("UNCHECKED_CAST")
            attributes.put(key as AttributeKey<Any>, builder.attributes[key])
        }
    }
}
