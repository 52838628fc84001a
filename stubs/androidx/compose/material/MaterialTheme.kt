// Stand-in for Compose Material's MaterialTheme (not on the class path).
package androidx.compose.material

import androidx.compose.ui.unit.sp

object MaterialTheme {
    /**
     * The theme's colors. The code reads them without a composer, outside any composition, so
     * they are the colors the colors local falls back to: Material's light colors.
     */
    val colors: i_2
        get() = k_2.a.defaultValue

    /** The theme's text styles: Material's defaults. */
    val typography: Typography = Typography()
}

/** Material's text styles that the code reads: body2, 14 sp regular. */
class Typography {
    val body2: androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle(
        fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
        fontSize = 14.sp,
        letterSpacing = 0.25.sp,
    )
}
