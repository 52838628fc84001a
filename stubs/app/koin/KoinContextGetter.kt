// Stand-in for Koin's shrunk KoinApplication as an isolated context holds it: it hands out the
// container that the context was started with.
package app.koin

import app.sync.DispatchHolder

class KoinContextGetter(@JvmField val koin: DispatchHolder) {
    /** The container, under the name the start-up reads it by. */
    val core: DispatchHolder
        get() = koin

    /** Whether a module may replace a definition that an earlier module mapped (allowOverride). */
    @JvmField
    var overridesAllowed: Boolean = true
}
