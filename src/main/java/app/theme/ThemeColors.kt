package app.theme

import android.graphics.Color
import app.ui.ColorStates
import runtime.LocalKey

/**
 * The colours of the app's theme: the Material palette [colors], the colour of text on the
 * background ([background]) and the colour of content ([content]).
 */
class ThemeColors(
    @JvmField val colors: Colors,
    @JvmField val background: Long,
    @JvmField val content: Long,
) {
    companion object {
        /**
         * The composition local under which the app's theme provides its colours. Where no theme
         * provides them, the selected event's primary colour is used.
         */
        @JvmField
        val localColors: LocalKey<ThemeColorsHolder> =
            LocalKey { ThemeColorsHolder(Color.pack(ColorStates.primaryColor())) }
    }
}
