// Stand-in for the shrunk Compose UI focus-event helpers (FocusEventModifierNodeKt) under the
// name the code calls: o is the combined state of the targets under an event node, A tells the
// event nodes above a target its new state.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE")

package R0

import androidx.compose.ui.focus.FocusStateImpl
import nodes.ModifierNode

object d_2 {
    /**
     * The state of the first target after [node] in its chain that is focused, has a focused
     * child or captures focus; Inactive when none is (FocusEventModifierNode.getFocusState).
     */
    @JvmStatic
    fun o(node: b_2): FocusStateImpl {
        var current = (node as ModifierNode).child
        while (current != null) {
            if (current is t_2) {
                val state = current.F0()
                if (state != null && state != FocusStateImpl.Inactive) return state as FocusStateImpl
            }
            current = current.child
        }
        return FocusStateImpl.Inactive
    }

    /**
     * Gives each event node before [target] in its chain, up to the previous target, the combined
     * state of its targets (refreshFocusEventNodes).
     */
    @JvmStatic
    fun A(target: t_2) {
        var current = target.parent
        while (current != null && current !is t_2) {
            if (current is b_2) current.X(o(current))
            current = current.parent
        }
    }
}
