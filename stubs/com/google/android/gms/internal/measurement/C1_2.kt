// Stand-in for the shrunk Gservices contract of Play services under the name the code calls: the
// content URI of the Gservices provider.
package com.google.android.gms.internal.measurement

import android.net.Uri

object C1_2 {
    @JvmField
    val a: Uri = Uri.parse("content://com.google.android.gsf.gservices")
}
