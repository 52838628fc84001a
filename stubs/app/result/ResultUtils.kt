// Stand-in for Kotlin's createFailure under the name the code calls.
package app.result

import app.base.ResultFailure

object ResultUtils {
    /** A failed result holding [exception]. */
    @JvmStatic
    fun createFailure(exception: Throwable): Any = ResultFailure(exception)
}
