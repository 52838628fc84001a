// Stand-in for the shrunk Compose UI pointer hit-path parent (NodeParent of HitPathTracker) under
// the name the code calls.
package androidx.compose.ui.input.pointer

import collection.LongObjectView
import events.PointerBatch

/**
 * A node of the hit-path tree: the root, or (as [e_2]) a pointer-input node some pointers hit.
 * [a] holds its children, with room for [capacity] before it grows.
 */
open class f_2(capacity: Int) {
    /** The child nodes in the order they were added; [content] holds them in its first [size] entries. */
    class Children(capacity: Int) {
        var content: Array<Any?> = arrayOfNulls(capacity)
            private set
        var size = 0
            private set

        operator fun get(index: Int): e_2 = content[index] as e_2

        fun add(node: e_2) {
            if (size == content.size) content = content.copyOf(maxOf(4, size * 2))
            content[size++] = node
        }

        fun removeAt(index: Int) {
            System.arraycopy(content, index + 1, content, index, size - index - 1)
            content[--size] = null
        }
    }

    @JvmField
    val a = Children(capacity)

    /**
     * Prepares the pass over [changes] (the pointer changes of [event] by pointer id) below
     * [coordinates]; true when some node below has a change to dispatch.
     */
    open fun a(changes: LongObjectView, coordinates: androidx.compose.ui.layout.q_2, event: PointerBatch, inBounds: Boolean): Boolean {
        var dispatching = false
        for (index in 0 until a.size) {
            dispatching = a[index].a(changes, coordinates, event, inBounds) || dispatching
        }
        return dispatching
    }

    /**
     * After [event] has been dispatched: lets every node forget the pointers it no longer sees,
     * then drops the children no pointer hits any more.
     */
    open fun c(event: PointerBatch) {
        var index = a.size - 1
        while (index >= 0) {
            val child = a[index]
            child.c(event)
            if (child.c.isEmpty()) a.removeAt(index)
            index--
        }
    }
}
