// Stand-in for the shrunk Compose LayoutNodeLayoutDelegate under the name the code calls: the layout
// state c, and whether a measure (d) or a layout (e) is pending.
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.ui.node

class N_2 {
    @JvmField
    var c: LayoutNode.LayoutState = LayoutNode.LayoutState.Idle

    @JvmField
    var d: Boolean = false

    @JvmField
    var e: Boolean = false
}
