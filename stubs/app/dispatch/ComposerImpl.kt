// Stand-in for the shrunk Compose runtime composer (ComposerImpl) under the name the code calls:
// groups, remembered slots, change checks, restart scopes and the nodes it hands to an Applier.
package app.dispatch

import androidx.compose.runtime.Applier
import androidx.compose.runtime.RememberObserver
import runtime.ComposerCompanion
import runtime.LocalKey

/**
 * Composes into a tree of groups, each keyed by the int its caller passes and holding the slots
 * the caller remembers in order. A group met again at the same position with the same key is
 * reused; otherwise a new group is inserted (and [inserting] is true inside it), and groups a
 * pass no longer reaches are dropped together with their nodes. Nodes go to [applier] as Compose
 * applies them: inserted top-down into the current node, then entered with down and left with up.
 *
 * [locals] are the values the host provides to the composition (its composition locals), keyed
 * by their local's key object (a [LocalKey] falls back to its default); platform objects such as the Context or the host View are keyed
 * by their class.
 *
 * Remembered values that are [RememberObserver]s are told when they are remembered and when
 * they are replaced or dropped with their group.
 */
class ComposerImpl(
    private val applier: Applier<Any?>,
    private val locals: Map<Any, Any?>,
) : Composer {

    /** Scope of a restartable group: [block] recomposes the group with the same arguments. */
    class RestartScope : ScopeUpdateScope() {

        /** [block] under the name the shrunk code sets it by. */
        var d: ((Composer, Int) -> Unit)?
            get() = block
            set(value) {
                block = value
            }
    }

    private class Group(val key: Int, val objectKey: Any?) {
        val slots = ArrayList<Any?>()
        val children = ArrayList<Group>()
        var node: Any? = null
        var scope: RestartScope? = null
    }

    private class Frame(val group: Group, val inserting: Boolean) {
        var slot = 0
        var child = 0
    }

    private val frames = arrayListOf(Frame(Group(0, null), true))

    // One entry per entered node: how many child nodes it has received so far in this pass.
    private val nodeIndexes = arrayListOf(0)

    // The values each open CompositionLocalProvider provides, innermost last.
    private val provided = ArrayList<Map<Any, Any?>>()

    /** True inside a group this pass creates, so nothing is remembered in it yet. */
    val inserting: Boolean
        get() = frames.last().inserting

    /** A hash of the keys of the open groups, from the root down. */
    val compoundKeyHash: Int
        get() = frames.fold(0) { hash, frame -> Integer.rotateLeft(hash, 3) xor frame.group.key }

    /** Whether the current group may be skipped: only groups composed before can be. */
    fun getSkipping(): Boolean = !inserting

    fun startRestartGroup(key: Int) {
        val group = start(key)
        if (group.scope == null) group.scope = RestartScope()
    }

    /** Ends the restartable group and returns its scope, for the caller to set its block. */
    fun endRestartGroup(): RestartScope? {
        val group = frames.last().group
        end(false)
        return group.scope
    }

    fun startReplaceGroup(key: Int) {
        start(key)
    }

    /** Starts the group of a node; [createNode] or [useNode] must follow. */
    fun startReusableNode() {
        start(NODE_KEY)
    }

    fun <T> createNode(factory: () -> T) {
        val node = factory()
        frames.last().group.node = node
        val index = nodeIndexes.last()
        applier.insertTopDown(index, node)
        nodeIndexes[nodeIndexes.lastIndex] = index + 1
        applier.down(node)
        nodeIndexes.add(0)
    }

    fun useNode() {
        val node = frames.last().group.node
        nodeIndexes[nodeIndexes.lastIndex] = nodeIndexes.last() + 1
        applier.down(node)
        nodeIndexes.add(0)
    }

    /** Runs [block] on the current node with [value]. */
    fun <N, V> apply(value: V, block: (N, V) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        block(applier.current as N, value)
    }

    /**
     * Ends the current group; [isNode] ends a node group and leaves its node. Children and slots
     * this pass did not reach are removed.
     */
    fun end(isNode: Boolean) {
        val frame = frames.last()
        val group = frame.group
        while (group.children.size > frame.child) {
            removeChild(group, frame.child)
        }
        while (group.slots.size > frame.slot) {
            forget(group.slots.removeAt(group.slots.lastIndex))
        }
        frames.removeAt(frames.lastIndex)
        if (isNode) {
            nodeIndexes.removeAt(nodeIndexes.lastIndex)
            applier.up()
        }
    }

    /** Keeps the rest of the current group as it was composed before. */
    fun skipToGroupEnd() {
        val frame = frames.last()
        val group = frame.group
        var nodes = 0
        for (i in frame.child until group.children.size) nodes += nodeCount(group.children[i])
        nodeIndexes[nodeIndexes.lastIndex] = nodeIndexes.last() + nodes
        frame.child = group.children.size
        frame.slot = group.slots.size
    }

    /** The next remembered slot, or [ComposerCompanion.EMPTY] when there is none yet. */
    fun rememberedValue(): Any? {
        val frame = frames.last()
        if (frame.inserting) return ComposerCompanion.EMPTY
        val slots = frame.group.slots
        val value = if (frame.slot < slots.size) slots[frame.slot] else ComposerCompanion.EMPTY
        frame.slot++
        return value
    }

    /** Stores [value] in the slot [rememberedValue] just read, or in a new slot when inserting. */
    fun updateRememberedValue(value: Any?) {
        val frame = frames.last()
        val slots = frame.group.slots
        if (frame.inserting) {
            slots.add(value)
            frame.slot++
        } else {
            val index = frame.slot - 1
            while (slots.size <= index) slots.add(ComposerCompanion.EMPTY)
            forget(slots[index])
            slots[index] = value
        }
        (value as? RememberObserver)?.onRemembered()
    }

    /** Remembers [value] in the next slot; true when it differs from what was there. */
    fun changed(value: Any?): Boolean {
        if (rememberedValue() != value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }

    /** As [changed], comparing by identity. */
    fun changedInstance(value: Any?): Boolean {
        if (rememberedValue() !== value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }

    /**
     * The value the innermost open provider or else the host provides under [key]; where none is
     * provided, the default of a [LocalKey] or else null.
     */
    fun consume(key: Any): Any? {
        for (index in provided.indices.reversed()) {
            if (provided[index].containsKey(key)) return provided[index][key]
        }
        return if (locals.containsKey(key)) locals[key] else (key as? LocalKey<*>)?.defaultValue
    }

    /** The host's locals with the values of the open providers over them. */
    fun currentCompositionLocalMap(): Map<Any, Any?> =
        if (provided.isEmpty()) locals else provided.fold(locals) { merged, values -> merged + values }

    /** Provides [values] to what is composed until the matching [endProviders]. */
    fun startProviders(values: Array<out A0.w0?>) {
        val map = HashMap<Any, Any?>()
        for (value in values) {
            if (value != null) map[value.local] = value.value
        }
        provided.add(map)
    }

    fun endProviders() {
        provided.removeAt(provided.lastIndex)
    }

    /**
     * Starts the group holding a composable's default arguments; [defaultsInvalid] tells whether
     * they must be computed again, [endDefaults] ends it.
     */
    fun startDefaults() {
        start(DEFAULTS_KEY)
    }

    /** Whether the defaults group is new, so the defaults it keeps have not been computed yet. */
    fun defaultsInvalid(): Boolean = inserting

    fun endDefaults() {
        end(false)
    }

    /** [startDefaults] under the name Java callers use. */
    fun startDefaultsGroup() = startDefaults()

    /** [endDefaults] under the name Java callers use. */
    fun endDefaultsGroup() = endDefaults()

    /** [startReplaceGroup] under its older name (startReplaceableGroup). */
    fun startReplaceableGroup(key: Int) = startReplaceGroup(key)

    /** Ends a replaceable group ([end]); [isNode] is false for a group that is no node. */
    fun endReplaceableGroup(isNode: Boolean) = end(isNode)

    /**
     * Starts a group identified by [key] and [objectKey] together, so a group whose object key
     * differs is replaced; [kind] and [data] are kept by Compose for movable content and are not
     * needed here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun startGroup(key: Int, kind: Int, objectKey: Any?, data: Any?) {
        start(key, objectKey)
    }

    /** [end]. */
    fun endGroup(isNode: Boolean) = end(isNode)

    /** [changed] for an int. */
    fun changedInt(value: Int): Boolean = changed(value)

    /** [getSkipping]. */
    fun isSkipping(): Boolean = getSkipping()

    /** [currentCompositionLocalMap]. */
    fun currentLocalMap(): Map<Any, Any?> = currentCompositionLocalMap()

    /** [startReusableNode]. */
    fun startNode() = startReusableNode()

    /** [rememberedValue]. */
    fun nextSlot(): Any? = rememberedValue()

    // The shrunk code drives the composer by the names below; each is the operation named beside it.

    /** [startRestartGroup]. */
    fun S(key: Int) = startRestartGroup(key)

    /** [endRestartGroup]. */
    fun r(): RestartScope? = endRestartGroup()

    /** [startReplaceGroup]. */
    fun Q(key: Int) = startReplaceGroup(key)

    /** [end]. */
    fun p(isNode: Boolean) = end(isNode)

    /** [getSkipping]. */
    fun x(): Boolean = getSkipping()

    /** [skipToGroupEnd]. */
    fun L() = skipToGroupEnd()

    /** [changed]. */
    fun f(value: Any?): Boolean = changed(value)

    /** [changed] for a float. */
    fun c(value: Float): Boolean = changed(value)

    /** [changed] for a packed long. */
    fun e(value: Long): Boolean = changed(value)

    /** [changed] for a boolean. */
    fun g(value: Boolean): Boolean = changed(value)

    /** [changedInstance]. */
    fun h(value: Any?): Boolean = changedInstance(value)

    /** [rememberedValue]. */
    fun G(): Any? = rememberedValue()

    /** [updateRememberedValue]. */
    fun a0(value: Any?) = updateRememberedValue(value)

    /** [consume]. */
    fun k(key: Any): Any? = consume(key)

    /** [currentCompositionLocalMap]. */
    fun m(): Map<Any, Any?> = currentCompositionLocalMap()

    /** [startReusableNode]. */
    fun U() = startReusableNode()

    /** [createNode]. */
    fun <T> l(factory: () -> T) = createNode(factory)

    /** [useNode]. */
    fun d0() = useNode()

    /** [startDefaults]. */
    fun N() = startDefaults()

    /** [defaultsInvalid]. */
    fun w(): Boolean = defaultsInvalid()

    /** [endDefaults]. */
    fun q() = endDefaults()

    /** [inserting]. */
    val O: Boolean
        get() = inserting

    /** [compoundKeyHash]. */
    val P: Int
        get() = compoundKeyHash

    private fun start(key: Int, objectKey: Any? = null): Group {
        val parent = frames.last()
        val siblings = parent.group.children
        val existing = if (parent.inserting) null else siblings.getOrNull(parent.child)
        val group: Group
        val inserting: Boolean
        if (existing != null && existing.key == key && existing.objectKey == objectKey) {
            group = existing
            inserting = false
        } else {
            // A group with another key sat here: it is replaced.
            if (existing != null) removeChild(parent.group, parent.child)
            group = Group(key, objectKey)
            siblings.add(parent.child, group)
            inserting = true
        }
        parent.child++
        frames.add(Frame(group, inserting))
        return group
    }

    // The removed group's nodes sit right after those emitted so far into the current node.
    private fun removeChild(parent: Group, index: Int) {
        val removed = parent.children.removeAt(index)
        val count = nodeCount(removed)
        if (count > 0) applier.remove(nodeIndexes.last(), count)
        forgetGroup(removed)
    }

    private fun forgetGroup(group: Group) {
        group.slots.forEach(::forget)
        group.children.forEach(::forgetGroup)
    }

    private fun forget(value: Any?) {
        (value as? RememberObserver)?.onForgotten()
    }

    private fun nodeCount(group: Group): Int =
        if (group.node != null) 1 else group.children.sumOf { nodeCount(it) }

    private companion object {
        const val NODE_KEY = 125
        const val DEFAULTS_KEY = -127
    }
}
