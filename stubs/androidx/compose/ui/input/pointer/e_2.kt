// Stand-in for the shrunk Compose UI pointer hit-path node (Node of HitPathTracker) under the
// name the code calls.
package androidx.compose.ui.input.pointer

import collection.LongObjectView
import collection.ObjectList
import events.PointerBatch
import input.InputNode

/**
 * The place of the pointer-input node [b] in the hit path: the ids of the pointers that hit it
 * ([c]), and whether the latest hit reached it ([h]). Events go down the tree in Compose's three
 * passes: the initial pass from the root down, the main pass back up, the final pass down again.
 */
class e_2(@JvmField val b: InputNode) : f_2(0) {
    /** The ids of the pointers that hit the node, each once. */
    class PointerIds {
        private var ids = LongArray(2)
        private var size = 0

        /** Adds [id] unless it is already there. */
        fun b(id: Long) {
            if (contains(id)) return
            if (size == ids.size) ids = ids.copyOf(size * 2)
            ids[size++] = id
        }

        operator fun contains(id: Long): Boolean {
            for (index in 0 until size) if (ids[index] == id) return true
            return false
        }

        fun remove(id: Long) {
            for (index in 0 until size) {
                if (ids[index] == id) {
                    System.arraycopy(ids, index + 1, ids, index, size - index - 1)
                    size--
                    return
                }
            }
        }

        /** Keeps only the ids [keep] accepts. */
        fun retain(keep: (Long) -> Boolean) {
            var kept = 0
            for (index in 0 until size) if (keep(ids[index])) ids[kept++] = ids[index]
            size = kept
        }

        fun isEmpty(): Boolean = size == 0
    }

    @JvmField
    val c = PointerIds()

    /** Whether the latest hit test reached this node; cleared once its event has been dispatched. */
    @JvmField
    var h = true

    // Whether the event being dispatched has a change for one of this node's pointers.
    private var dispatching = false

    override fun a(changes: LongObjectView, coordinates: androidx.compose.ui.layout.q_2, event: PointerBatch, inBounds: Boolean): Boolean {
        val below = super.a(changes, coordinates, event, inBounds)
        dispatching = false
        c.retain { id ->
            // A pointer the event no longer reports has left the screen.
            val reported = changes.get(id) != null
            dispatching = dispatching || reported
            reported
        }
        return dispatching || below
    }

    /** The initial and main passes of [event]; true when this node received it. */
    fun h(event: PointerBatch, inBounds: Boolean): Boolean {
        if (!dispatching) return false
        b.onPointerEvent(event, PASS_INITIAL)
        for (index in 0 until a.size) a[index].h(event, inBounds)
        b.onPointerEvent(event, PASS_MAIN)
        return true
    }

    /** The final pass of [event]; true when this node received it. */
    fun g(event: PointerBatch): Boolean {
        if (!dispatching) return false
        b.onPointerEvent(event, PASS_FINAL)
        for (index in 0 until a.size) a[index].g(event)
        return true
    }

    /**
     * Forgets the pointer [id] here and below wherever the latest hit test for it, whose nodes
     * [hitNodes] lists, did not reach.
     */
    fun i(id: Long, hitNodes: ObjectList) {
        if (id in c && !hitNodes.contains(this)) c.remove(id)
        for (index in 0 until a.size) a[index].i(id, hitNodes)
    }

    override fun c(event: PointerBatch) {
        super.c(event)
        dispatching = false
        h = false
    }

    private companion object {
        // The ordinals of Compose's PointerEventPass.
        const val PASS_INITIAL = 0
        const val PASS_MAIN = 1
        const val PASS_FINAL = 2
    }
}
