// Stand-in for the shrunk Compose fling defaults: the platform's scroll friction.
package fling

import android.view.ViewConfiguration

object FlingDefaults {
    /** The platform scroll friction (0.015 on stock Android). */
    @JvmField
    val friction: Float = ViewConfiguration.getScrollFriction()
}
