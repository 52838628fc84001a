// Stand-in for Bugsnag's ErrorType: where an error comes from, with the text a report carries
// (read under the library's internal getter name).
package com.bugsnag.android

enum class ErrorType(@get:JvmName("getDesc\$bugsnag_android_core_release") val desc: String) {
    ANDROID("android"), C("c")
}
