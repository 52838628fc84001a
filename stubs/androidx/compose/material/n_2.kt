// Stand-in for the shrunk Compose Material content-color local (LocalContentColor) under the name
// the code calls.
package androidx.compose.material

import android.graphics.Color

object n_2 {
    /** The color of content such as text and icons on the current surface; black by default. */
    @JvmField
    val a: A0.C_2 = A0.C_2 { T0.v_2(Color.pack(Color.BLACK)) }
}
