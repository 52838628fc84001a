/*
 * Handles the country list callbacks, chosen by type. Type 0 takes clicks: a collapsed continent
 * starts loading its countries in the view model's scope, an expanded one collapses, and a country
 * navigates with a CountryPreset built from its alpha2 code. Any other type takes the continent
 * list and turns it into the adapter's rows.
 */
package app.countrylist

import androidx.lifecycle.viewModelScope
import country.Country
import app.navigation.EventsFilterMapDirections as CountryPresetDirections
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.CountryPreset
import nu.veldezo.event_core.feature.country_list.CountryListFragment

public class CountryListListener(
    private val fragment: CountryListFragment,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(itemObj: Any?) {
        when (type) {
            0 -> {
                if (itemObj is ExpandingContinent) {
                    val viewModel = fragment.viewModel
                    if (!itemObj.expanded) {
                        viewModel.viewModelScope.launch(block = LoadContinentCountries(viewModel, itemObj))
                    } else {
                        // Collapsing keeps the loaded countries, and LoadContinentCountries falls
                        // back to them if a later load returns nothing.
                        viewModel.updateContinent(itemObj.continent, itemObj.countries, false)
                    }
                } else if (itemObj is Country) {
                    androidx.camera.core.c_2.z(fragment.navigationHelper, CountryPresetDirections(CountryPreset(itemObj.alpha2), false))
                }
            }
            else -> {
                val adapter = fragment.adapter
                val continents = itemObj as List<ExpandingContinent>
                // Expanded continents are followed by their countries
                val items = ArrayList<Any>()
                // For example, A expanded with two countries followed by a collapsed B gives the
                // rows A, country, country, B.
                for (continent in continents) {
                    items.add(continent)
                    if (continent.expanded) {
                        items.addAll(continent.countries)
                    }
                }
                adapter.submitList(items)
            }
        }
    }

}
