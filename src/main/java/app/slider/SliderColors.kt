package app.slider

import androidx.compose.ui.graphics.Color

/** The colours of a slider's track: its active part (up to the value) and the rest, enabled or not. */
interface SliderColors {
    fun trackColor(enabled: Boolean, active: Boolean): Color
}
