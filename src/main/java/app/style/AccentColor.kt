package app.style

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import event.state.EventState

/** The event's accent colour, as Compose draws it. */
@Composable
fun accentColor(): Color = Color(EventState.getAccentColor())
