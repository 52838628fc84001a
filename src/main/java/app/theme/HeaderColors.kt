package app.theme

import androidx.compose.ui.graphics.Color

/** The tint of the decoration image behind a header bar's title. */
val headerImageTint: Color = Color.White.copy(alpha = 0.1f)
