// Stand-in for the shrunk location listener holder of Play services: it carries the listener's
// shared state (f), which is locked while the registration is read or the pending flag changes.
package com.google.android.gms.internal.location

import fragment.ListenerState

class i_2(@JvmField val f: ListenerState)
