// Stand-in for the shrunk Compose Material colors local (LocalColors) under the name the code
// calls.
package androidx.compose.material

import android.graphics.Color
import runtime.LocalKey

object k_2 {
    /** The theme's colors; where the host provides none, Material's light colors. */
    @JvmField
    val a = LocalKey { i_2(Color.pack(Color.WHITE), Color.pack(Color.BLACK), Color.pack(Color.WHITE)) }
}
