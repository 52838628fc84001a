// Stand-in for Kotlin's createFailure and throwOnFailure under the names the code calls.
package app.result

import app.base.ResultFailure

object ResultUtils {
    /** A failed result holding [exception]. */
    @JvmStatic
    fun createFailure(exception: Throwable): Any = ResultFailure(exception)

    /** Throws the exception of a failed result; any other value passes. */
    @JvmStatic
    fun throwOnFailure(value: Any?) {
        if (value is ResultFailure) throw value.exception
        if (value is Result<*>) value.getOrThrow()
    }
}
