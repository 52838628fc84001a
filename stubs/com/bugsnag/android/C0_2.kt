// Stand-in for Bugsnag's Stacktrace under the name the code calls: the frames of an error.
package com.bugsnag.android

class C0_2(@JvmField val b: List<Any?>)
