package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles that composables read. */
class AppTypography(val title: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold))

/** The app's text styles of the current composition. */
val LocalAppTypography = staticCompositionLocalOf { AppTypography() }
