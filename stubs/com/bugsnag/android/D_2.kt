// Stand-in for Bugsnag's DeviceDataCollector under the name the code calls: the context and the data
// directory that the device queries read.
package com.bugsnag.android

import android.content.Context
import java.io.File

class D_2(@JvmField val b: Context, @JvmField val e: File)
