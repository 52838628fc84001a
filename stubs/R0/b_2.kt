// Stand-in for the shrunk Compose UI FocusEventModifierNode under the name the code calls: X is
// onFocusEvent.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package R0

import androidx.compose.ui.focus.FocusStateImpl

interface b_2 {
    /** Called with the focus state of the targets under this node. */
    fun X(focusState: FocusStateImpl)
}
