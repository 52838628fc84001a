// Stand-in for Bugsnag's Notifier under the name the code calls: the library's own name and version
// that reports carry.
package com.bugsnag.android

class q0_2
