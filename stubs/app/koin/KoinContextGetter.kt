// Stand-in for Koin's shrunk KoinApplication as an isolated context holds it: it hands out the
// container that the context was started with.
package app.koin

import app.sync.DispatchHolder

class KoinContextGetter(@JvmField val koin: DispatchHolder)
