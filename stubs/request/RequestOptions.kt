// Stand-in for the shrunk internal of an image loader (the view of a request that its memory cache
// steps read) under the name the code calls; the request is Coil's own.
package request

import coil3.request.CachePolicy
import coil3.request.ImageRequest

/** The memory cache settings of [request]. */
class RequestOptions(@JvmField val request: ImageRequest) {

    /** Whether the request reads from and writes to the memory cache. */
    val memoryCachePolicy: CachePolicy
        get() = request.memoryCachePolicy

    /** The extras that become part of the request's memory cache key. */
    val extras: Map<String, String>
        get() = request.memoryCacheKeyExtras
}
