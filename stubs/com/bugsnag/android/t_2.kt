// Stand-in for Bugsnag's connectivity role (Connectivity) under the name the code calls.
package com.bugsnag.android

interface t_2 {
    /** Starts listening for network changes. */
    fun j()

    /** Whether a network is connected now. */
    fun k(): Boolean

    /** The kind of the current network: "wifi", "ethernet", "cellular", "unknown" or "none". */
    fun n(): String
}
