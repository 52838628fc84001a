// Stand-in for the shrunk Maps SDK MapStyleOptions factory under the name the code calls: e loads a
// map style from a raw JSON resource.
package com.google.android.gms.maps.model

import android.content.Context

object i_2 {
    @JvmStatic
    fun e(context: Context, resourceId: Int): MapStyleOptions = MapStyleOptions.loadRawResourceStyle(context, resourceId)
}
