package app.palette

import androidx.compose.ui.graphics.Color

/** The colours of the app's cards. */
object CardPalette {
    /** The card's background. */
    val surface = Color(0xFFFFFFFF)

    /** Text on a card. */
    val onSurface = Color(0xFF1B1B1F)
}
