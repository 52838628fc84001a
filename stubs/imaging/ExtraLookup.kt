// Stand-in for the shrunk internal of an image loader (reading a typed extra of a request) under
// the name the code calls; Coil's extras do the work.
package imaging

import coil3.Extras
import coil3.getExtra
import request.RequestOptions

object ExtraLookup {
    /** The value of [key] set on the request or its defaults, else the key's default. */
    @JvmStatic
    fun <T> get(options: RequestOptions, key: Extras.Key<T>): T = options.request.getExtra(key)
}
