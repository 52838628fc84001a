// Stand-in for Bugsnag's network-change callback (NetworkChangeCallback) under the name the code
// calls.
package com.bugsnag.android

fun interface n_2 {
    /** The network changed: whether one is connected, and its kind. */
    fun invoke(hasConnection: Boolean, networkState: String)
}
