/*
 * Three operations on saved state, selected by kind, with MERGE as kind 0 and PASS_THROUGH as kind
 * 1. Merge starts from a copy of a StateMap's related models. It then overlays the option
 * snapshots of required active handlers, keyed by each handler's loader. Any other kind saves a
 * holder's value as a list through ListSaving and checks each non-null item against the holder's
 * registry.
 */
package state2

import saving.ListSaving

class StateMapOperation(kind: Int) : (Any?, Any?) -> Any? {
    companion object {
        val PASS_THROUGH: StateMapOperation = StateMapOperation(1)
        val MERGE: StateMapOperation = StateMapOperation(0)
    }

    private val kind: Int = kind
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val state = p2 as StateMap
                // The copy leaves relatedModels itself unchanged while entries are added or
                // removed below.
                val initial: LinkedHashMap<Any?, Any?> = LinkedHashMap<Any?, Any?>(state.relatedModels)
                for (activeHandler in state.modifiedModels.values as Collection<ActiveHandler>) {
                    if (activeHandler.isRequired) {
                        val options = activeHandler.options.snapshot()
                        // An empty snapshot removes the loader's entry instead of storing an empty
                        // map. For example, a related entry for loader "a" disappears when the
                        // required handler for "a" has no options.
                        val deleteCacheFor: Boolean = options.isEmpty()
                        val name = activeHandler.loader
                        if (deleteCacheFor) {
                            initial.remove(name)
                        } else {
                            initial.put(name, options)
                        }
                    }
                }
                // Returns null rather than an empty map, so nothing is saved when no entries
                // remain.
                return if (initial.isEmpty()) null else initial
            }
            1 -> {
                return p2
            }
            else -> {
                // The holder is only dereferenced when a non-null item is found, so a null scope
                // passes for an all-null or empty list.
                val scope = p1 as StateHolder?
                val options = ListSaving.save.invoke(scope, p2) as List<Any?>
                val size: Int = options.size
                var i: Int = 0
                // Every non-null item has to be accepted by the holder's registry
                while (i < size) {
                    val item = options.get(i)
                    if (item != null) {
                        val registry = scope!!.validator
                        // A missing registry accepts every item; a rejecting registry aborts the
                        // save with IllegalArgumentException.
                        if (registry != null && !registry.accept(item)) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                    i = i + 1
                }
                // Empty lists become null, and non-empty ones are copied into a fresh ArrayList.
                return if (options.isEmpty()) null else java.util.ArrayList(options)
            }
        }
    }

}
