/*
 * Gives short names to the Compose interaction types that an interaction source emits, for
 * matching them.
 */
package interaction

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction

// The Compose interactions under the names the code calls.
typealias Interaction = androidx.compose.foundation.interaction.Interaction
typealias HoverEnter = HoverInteraction.Enter
typealias HoverExit = HoverInteraction.Exit
typealias Focus = FocusInteraction.Focus
typealias Unfocus = FocusInteraction.Unfocus
/**
 * A press ends with either a Release or a Cancel, and each of these holds the Press it ends.
 */
typealias Press = PressInteraction.Press
typealias Release = PressInteraction.Release
typealias Cancel = PressInteraction.Cancel
