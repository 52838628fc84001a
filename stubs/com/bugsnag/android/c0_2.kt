// Stand-in for Bugsnag's streamable role (JsonStream.Streamable) under the name the code calls.
package com.bugsnag.android

interface c0_2 {
    /** Writes this value as JSON to [writer]. */
    fun toStream(writer: d0_2)
}
