// Stand-in for the shrunk Compose UI pointer input node (PointerInputModifierNode) under the name
// the code calls: a node of the hit path that pointer events are dispatched to.
package input

import events.PointerBatch

interface InputNode {
    /**
     * Receives [event] in the pass [pass], as the ordinal of Compose's PointerEventPass: 0 initial
     * (root down), 1 main (back up), 2 final (down again).
     */
    fun onPointerEvent(event: PointerBatch, pass: Int)
}
