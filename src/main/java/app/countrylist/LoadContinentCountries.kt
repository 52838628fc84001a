/*
 * Runs as the coroutine body that loads a continent's countries and then marks that continent
 * expanded in the view model.
 */
package app.countrylist

import helpers.getOrNull
import helpers.safeCall
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.ContinentCountries
import app.event.refresh.CountryByContinentContinuation

public class LoadContinentCountries(
    private val viewModel: CountryListViewModel,
    private val item: ExpandingContinent,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val continent = item.continent
        val countryRepository = viewModel.countryRepository
        val countryLists = safeCall(CountryByContinentContinuation(countryRepository, continent, null))
            .getOrNull() as List<ContinentCountries>?

        if (countryLists == null) {
            viewModel.updateContinent(item.continent, item.countries, true)
        } else {
            // Only the first returned list is used, and an empty result expands the continent with
            // no countries.
            val countries = countryLists.firstOrNull()
            viewModel.updateContinent(item.continent, countries?.countries ?: emptyList(), true)
        }
    }
}
