// Stand-in for Bugsnag's JSON stream (JsonStream) under the name the code calls: JSON written to a
// character stream through [writer].
package com.bugsnag.android

import android.util.JsonWriter
import java.io.Writer

open class d0_2(out: Writer) {
    @JvmField
    val writer: JsonWriter = JsonWriter(out)
}
