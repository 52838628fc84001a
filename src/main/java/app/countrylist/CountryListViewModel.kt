/*
 * Holds the continent list behind the country list and derives the flat list of rows from it.
 * Every Continent starts collapsed with no countries. updateContinent swaps one entry for a new
 * ExpandingContinent and publishes a fresh list for observers.
 */
package app.countrylist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import nl.darkbyte.country_data.model.Continent
import nu.veldezo.event_core.data.model.CountryCount
import app.event.refresh.CountryRepository
import viewmodel.ScopedViewModel

/**
 * A [ViewModel] that handles the list for the country list
 */
public class CountryListViewModel(
    val countryRepository: CountryRepository,
) : ScopedViewModel() {

    private val mutableContinents = MutableLiveData<List<ExpandingContinent>>()
    val continents: LiveData<List<ExpandingContinent>> = mutableContinents

    /** The list's rows: each continent, followed by its countries while it is expanded. */
    val countries: LiveData<List<Any>> = continents.map { continents ->
        continents.flatMap { continent -> listOf(continent) + if (continent.expanded) continent.countries else emptyList() }
    }

    init {
        mutableContinents.value = Continent.values().map { ExpandingContinent(it, emptyList(), false) }
    }

    fun updateContinent(continent: Continent, countries: List<CountryCount>, expanded: Boolean) {
        val updated = ExpandingContinent(continent, countries, expanded)
        // A copy is edited so that the list continents already holds is not changed in place;
        // assigning the new list below notifies observers.
        val current = continents.value?.toMutableList() ?: ArrayList()
        val index = current.indexOfFirst { it.continent == continent }
        // An unknown continent leaves the entries as they were, but the list is still republished.
        if (index != -1) {
            current[index] = updated
        }
        mutableContinents.value = current
    }
}
