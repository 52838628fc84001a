// Stand-in for the shrunk Compose UI FocusTargetNode under the name the code calls: F0 is its
// focus state and I0 recomputes it (invalidateFocus).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package R0

import androidx.compose.ui.focus.FocusStateImpl

open class t_2 : nodes.ModifierNode() {
    /** The committed focus state; null before the node was first given one. */
    @JvmField
    var focusState: FocusStateImpl? = null

    /** Whether the node's focus properties let it take focus. */
    @JvmField
    var canFocus: Boolean = true

    /** The focus state. */
    fun F0(): FocusStateImpl? = focusState

    /**
     * Recomputes the state after the focus properties changed: a focused or capturing node that
     * can no longer take focus loses it.
     */
    fun I0() {
        val state = focusState
        if ((state == FocusStateImpl.Active || state == FocusStateImpl.Captured) && !canFocus) {
            focusState = FocusStateImpl.Inactive
        }
    }
}
