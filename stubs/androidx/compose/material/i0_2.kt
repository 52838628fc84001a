// Stand-in for the shrunk Compose Material typography local (LocalTypography) under the name the
// code calls, with the default text style and the family step of Material's typography.
package androidx.compose.material

import android.graphics.Color
import runtime.LocalKey
import text.TextStyle

object i0_2 {
    /** The text style typography slots start from: black, 14 sp, normal weight, 20 sp lines. */
    @JvmField
    val a = TextStyle(Color.pack(Color.BLACK), TextStyle.sp(14f), 400, TextStyle.sp(0f), null, null, TextStyle.sp(20f))

    /** [style] with the font family of [role] where it sets none (Typography's withDefaultFontFamily). */
    @JvmStatic
    fun a(style: TextStyle, role: app.text.TextRole): TextStyle =
        if (style.fontFamily != null) style else style.copy(fontFamily = role.family)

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
