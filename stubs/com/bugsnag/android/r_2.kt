// Stand-in for the shrunk internal of Bugsnag's ConfigInternal (the mutable settings behind a
// Configuration) under the name the code calls.
package com.bugsnag.android

class r_2(apiKey: String) {

    /** The project's API key, as read from the manifest. */
    @JvmField
    val a: String = apiKey

    /** The release stage reported with each event, e.g. "production"; unset until assigned. */
    @JvmField
    var h: String? = null

    /** Which kinds of errors are captured: ANRs, NDK crashes, unhandled exceptions, unhandled rejections. */
    @JvmField
    val o: M_2 = M_2(true, true, true, true)

    /** The package prefixes whose stack frames count as the app's own code. */
    @JvmField
    var D: Set<String> = emptySet()

    /** The plugins handed to the client when it starts, in the order they were added. */
    @JvmField
    val G: MutableSet<Any> = LinkedHashSet()

    /** The logger for the library's own messages. */
    @JvmField
    val r: i0_2 = i0_2()
}
