package app.theme

import androidx.compose.ui.text.G_2

/** The app theme's text styles, as the map layer's supplier (kind 7) builds them: eight slots. */
data class Typography(
    val h1: G_2,
    val h2: G_2,
    val h3: G_2,
    val h4: G_2,
    val body1: G_2,
    val body2: G_2,
    val button: G_2,
    val caption: G_2,
)
