// Stand-in for the Safe Args helper the shrinker outlined from generated fromBundle code, under the
// name the profile setup's arguments call (the same check as app.util.HashUtils.hasArgument).
package utils

import android.os.Bundle

object HashUtils {
    /** Whether [bundle] holds [key], after giving it the class loader of [argsClass]. */
    @JvmStatic
    fun hasArgument(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean =
        app.util.HashUtils.hasArgument(bundle, name, argsClass, key)
}
