package app.theme

import androidx.compose.ui.graphics.Color

/** [palette]'s colours as Compose colours (AppTheme.colors, the light palette's). */
class ComposeColors(private val palette: ThemeColors) {
    /** The colour of content on the background. */
    val onBackground: Color
        get() = Color(palette.colors.onBackground.toULong())
}
