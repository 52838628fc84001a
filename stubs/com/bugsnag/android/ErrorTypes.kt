// Stand-in for the shrunk internal of Bugsnag's ErrorTypes (which kinds of errors are captured),
// holding the one switch the code sets.
package com.bugsnag.android

class ErrorTypes {

    /** Whether crashes in native (NDK) code are captured; on unless the app turns it off. */
    @JvmField
    var b: Boolean = true
}
