// Stand-in for Bugsnag's SeverityReason under the name the code calls: why an event has its severity.
package com.bugsnag.android

class z0_2
