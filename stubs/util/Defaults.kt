// Stand-in for the shrunk internal of an image loader's utilities (its shared defaults) under the
// name the code calls.
package util

import request.DefaultRequestOptions

object Defaults {
    /** The default request options a new loader builder starts with. */
    @JvmField
    val DEFAULT: DefaultRequestOptions = DefaultRequestOptions()
}
