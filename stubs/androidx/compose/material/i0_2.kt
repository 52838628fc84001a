// Stand-in for the shrunk Compose Material typography local (LocalTypography) under the name the
// code calls.
package androidx.compose.material

import android.graphics.Color
import runtime.LocalKey
import text.TextStyle

object i0_2 {
    /**
     * The theme's typography; where the host provides none, Material's body text: 16 sp, normal
     * weight, 0.5 sp letter spacing, 24 sp lines, black on a light surface; and its caption: 12 sp,
     * normal weight, 0.4 sp letter spacing, 16 sp lines.
     */
    @JvmField
    val b = LocalKey {
        h0_2(
            TextStyle(Color.pack(Color.BLACK), TextStyle.sp(16f), 400, TextStyle.sp(0.5f), null, null, TextStyle.sp(24f)),
            TextStyle(Color.pack(Color.BLACK), TextStyle.sp(12f), 400, TextStyle.sp(0.4f), null, null, TextStyle.sp(16f)),
        )
    }
}
