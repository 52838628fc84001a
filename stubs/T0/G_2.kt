// Stand-in for the shrunk Compose graphics layer defaults under the name the code calls: a is
// DefaultShadowColor.
package T0

import android.graphics.Color

object G_2 {
    /** Opaque black, the default ambient and spot color of shadows, packed as android.graphics.Color packs it. */
    @JvmField
    val a: Long = Color.pack(Color.BLACK)
}
