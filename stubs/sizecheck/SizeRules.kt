// Stand-in for the shrunk internal of an image loader (its size rules for a request) under the name
// the code calls.
package sizecheck

import coil3.size.Precision
import request.RequestOptions

object SizeRules {
    /** Whether an image may differ from the requested size: only when the request's precision is inexact. */
    @JvmStatic
    fun allowInexactSize(options: RequestOptions): Boolean = options.request.precision == Precision.INEXACT
}
