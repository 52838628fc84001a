/*
 * Reacts to observed values for the ranking filter screen: type 0 reads a loading flag, any other
 * type the filter item list.
 */
package app.filter

import android.view.View
import androidx.core.view.isVisible
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment

internal class FilterStateHandler(
    private val fragment: RankingFilterFragment,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val isLoading = value as Boolean
                // List and progress indicator swap, so just one shows.
                fragment.binding.list.isVisible = !isLoading
                fragment.binding.progress.isVisible = isLoading
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<FilterItemData>?
                val reset = fragment.binding.resetButton
                // Unlike the click listener, which reads null as no filters, this requires a list.
                val items = list!!
                // Reset is only shown when at least one filter has a value
                reset.visibility = if (items.any { !it.filterValue.isNullOrEmpty() }) View.VISIBLE else View.INVISIBLE
                fragment.adapter.submitList(items)
            }
        }
    }
}
