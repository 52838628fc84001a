// Stand-in for the helper the shrinker outlined from the generated navigation arguments' fromBundle
// (Safe Args), under the name the code calls: the bundle gets the arguments class's class loader,
// then is asked for the key.
package navutil

import android.os.Bundle

object HashUtils {
    /** Whether [bundle] holds [key], after giving it the class loader of [argsClass]. */
    @JvmStatic
    fun containsArgument(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
