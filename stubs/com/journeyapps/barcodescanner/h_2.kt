// Stand-in for a shrunk multi-purpose holder class under the name the code calls: kind 0 holds the
// network-time library's shared-preferences cache; kind 12 holds one float animation used for
// every dimension of a vector.
package com.journeyapps.barcodescanner

import android.content.Context
import animation.FloatAnimation
import animation.FloatAnimations

class h_2(
    /** Which use this holder serves. */
    @JvmField val a: Int,
    /** The held value. */
    @JvmField var b: Any?
) : FloatAnimations {

    /** The network-time cache: a private shared-preferences file. */
    constructor(context: Context) : this(
        0,
        context.getSharedPreferences("com.instacart.library.truetime.shared_preferences", Context.MODE_PRIVATE)
    )

    /** The same animation serves every index. */
    override fun get(index: Int): FloatAnimation = b as FloatAnimation
}
