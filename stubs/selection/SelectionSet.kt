// Stand-in for a shrunk selectable item set under the name the code calls: items that can each be
// chosen, with per-item flags kept by the caller.
package selection

class SelectionSet(private val items: List<*>) {
    /** The number of items; the caller keeps one flag slot per item. */
    val count: Int
        get() = items.size
}
