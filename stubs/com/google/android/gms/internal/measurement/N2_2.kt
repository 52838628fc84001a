// Stand-in for the shrunk measurement script value that wraps the event being processed, under the
// name the code calls.
package com.google.android.gms.internal.measurement

import events.EventHolder

class N2_2(@JvmField val a: EventHolder) : n_2
