// Stand-in for Bugsnag's User under the name the code calls: the user that reports are attributed
// to.
package com.bugsnag.android

class c1_2(@JvmField val a: String?, @JvmField val b: String?, @JvmField val c: String?)
