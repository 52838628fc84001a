// Stand-in for the helpers the shrinker outlined from the generated navigation code (Safe Args),
// under the names the code calls: fromBundle's argument check (in two spellings: the bundle gets the
// arguments class's class loader, then is asked for the key) and navigating by an action id.
package app.util

import android.os.Bundle

object HashUtils {
    /** Whether [bundle] holds [key], after giving it the class loader of [argsClass]. */
    @JvmStatic
    fun containsArgument(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }

    /** The same check as [containsArgument]. */
    @JvmStatic
    fun hasArgument(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean =
        containsArgument(bundle, name, argsClass, key)

    /** Navigates [controller] by [id], an action or destination id; an id the graph does not know is ignored. */
    @JvmStatic
    fun navigate(id: Int, controller: y2.H_2) {
        navigation.NavigationHelper.navigateTo(id, controller.controller)
    }

    /** Kotlin's outlined hash step: adds [value]'s hash to [hash], times [factor]. */
    @JvmStatic
    fun combine(hash: Int, factor: Int, value: Boolean): Int = (hash + value.hashCode()) * factor
}
