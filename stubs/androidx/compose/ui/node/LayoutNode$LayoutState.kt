// Stand-in for Compose's LayoutNode.LayoutState under the binary name the code calls.
package androidx.compose.ui.node

enum class `LayoutNode$LayoutState` {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle,
}
