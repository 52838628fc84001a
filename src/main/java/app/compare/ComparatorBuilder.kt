package app.compare

import app.selection.SelectableItem
import app.ui.poi.PoiGroup
import nu.veldezo.event_core.data.model.Poi

/**
 * The orders of the points-of-interest lists, by [kind]: 23 the icon groups by their name, 24 the
 * points of one group by their label.
 */
class ComparatorBuilder(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compareValues(key(a), key(b))

    private fun key(value: Any?): String {
        val item = (value as SelectableItem).item
        return when (kind) {
            23 -> (item as PoiGroup).name
            24 -> (item as Poi).label
            else -> throw IllegalArgumentException("No comparator of kind $kind")
        }
    }
}
