/*
 * Forwards the item at a clicked position to the adapter's listener: for type 0 the
 * ExpandingContinent itself, otherwise the Country inside the CountryCount, so type must match
 * that row's view type.
 */
package app.countrylist

import nu.veldezo.event_core.data.model.CountryCount

public class CountryClickListener(
    private val adapter: CountryAdapter2,
    private val type: Int,
) : (Int) -> Unit {
    override fun invoke(adapterPosition: Int) {
        when (type) {
            0 -> {
                val continent = adapter.getItem(adapterPosition) as ExpandingContinent
                adapter.itemClickListener(continent)
            }
            else -> {
                val country = adapter.getItem(adapterPosition) as CountryCount
                adapter.itemClickListener(country.country)
            }
        }
    }

}
