// Stand-in for the shrunk Koin application's module loading block (the work KoinApplication.modules
// times) under the name the code calls.
package core

import app.koin.KoinContextGetter

/**
 * Work that [kind] picks on captured values. Kind 3 loads the modules in [second] into the
 * container of the application in [first], with that application's override setting.
 */
class DeferredAction(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            3 -> {
                val application = first as KoinContextGetter
                application.core.registerModules(second as List<*>, application.overridesAllowed)
            }
            else -> throw IllegalArgumentException("Unknown deferred action kind $kind")
        }
    }
}
