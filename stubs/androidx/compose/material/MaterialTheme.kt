// Stand-in for Compose Material's MaterialTheme (not on the class path).
package androidx.compose.material

object MaterialTheme {
    /**
     * The theme's colors. The code reads them without a composer, outside any composition, so
     * they are the colors the colors local falls back to: Material's light colors.
     */
    val colors: i_2
        get() = k_2.a.defaultValue
}
