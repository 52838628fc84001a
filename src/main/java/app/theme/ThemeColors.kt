package app.theme

import android.graphics.Color
import app.ui.ColorStates
import runtime.LocalKey

/**
 * The composition local under which the app's theme provides its colours. Where no theme provides
 * them, the selected event's primary colour is used.
 */
object ThemeColors {
    @JvmField
    val localColors: LocalKey<ThemeColorsHolder> =
        LocalKey { ThemeColorsHolder(Color.pack(ColorStates.primaryColor())) }
}
