package state

import androidx.compose.runtime.Composer

/** The state of a screen drawn in Compose: the [content] it shows for that state. */
class ScreenState(val content: (Composer, Int) -> Unit)
