// Stand-in for Koin's shrunk KoinApplication as an isolated context holds it: it hands out the
// container that the context was started with.
package app.koin

import app.sync.DispatchHolder

class KoinContextGetter(@JvmField val koin: DispatchHolder) {
    /** The container, under the second name the start-up code reads it by. */
    val core: DispatchHolder
        get() = koin

    /** Whether a loaded module may replace a definition an earlier one mapped; Koin allows it by default. */
    @JvmField
    var overridesAllowed: Boolean = true
}
