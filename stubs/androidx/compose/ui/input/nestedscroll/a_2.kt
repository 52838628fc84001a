// Stand-in for the shrunk Compose UI nested-scroll modifier under the name the code calls.
package androidx.compose.ui.input.nestedscroll

import interop.NestedScrollInterop
import ui.Modifier

object a_2 {
    /** Takes part in nested scrolling: scroll deltas of the content go through [connection]. */
    data class NestedScroll(val connection: NestedScrollInterop) : Modifier.Element

    /** [modifier] followed by nested scrolling through [connection]. */
    @JvmStatic
    fun a(modifier: Modifier, connection: NestedScrollInterop): Modifier = modifier then NestedScroll(connection)
}
