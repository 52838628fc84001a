// Stand-in for Bugsnag's EventStore under the name the code calls: where reports wait on the device.
package com.bugsnag.android

class V_2
