package theme

import androidx.compose.ui.graphics.Color

/** Outline of an unselected card. */
val appBorderColor = Color(0xFFD0D5DD)

/** Fill of a selected card of a pair of choices. */
val appPairBackgroundSelected = Color(0xFFE8F0FE)

/** Fill of the app's plain surfaces. */
val appPrimaryBackground = Color(0xFFFFFFFF)

/** Fill of a bottom sheet. */
val appSheetBackground = Color(0xFFF8F9FA)

/** Outline of a selected card: the app's surface accent. */
val appSurfaceBackground = Color(0xFF1E3A5F)
