// Stand-in for Bugsnag's static facade under the name the code calls: the calls go to the client
// started at launch. Nothing is delivered over the network.
package com.bugsnag.android

object Bugsnag {
    /** Merges [value] into the metadata [section]; a null value removes its key. */
    @JvmStatic
    fun addMetadata(section: String, value: Map<String, Any?>) {
        l_2.f().addMetadata(section, value)
    }

    /** The client started at launch. */
    @JvmStatic
    fun getClient(): o = l_2.f()

    /** Removes the whole metadata [section]. */
    @JvmStatic
    fun clearMetadata(section: String) {
        l_2.f().clearMetadata(section)
    }
}
