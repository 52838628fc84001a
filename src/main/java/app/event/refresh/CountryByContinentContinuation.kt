package app.event.refresh

import kotlin.coroutines.Continuation
import nl.darkbyte.country_data.model.Continent

/**
 * The request for the countries of [continent] that have events, run through [repository]'s
 * country API. [completion] is the continuation of a caller that resumes it itself; callers that
 * run this as a suspend call pass null.
 */
class CountryByContinentContinuation(
    private val repository: CountryRepository,
    private val continent: Continent,
    completion: Continuation<Any?>?,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? =
        repository.countryApi.getCountriesByContinent(continent.name.lowercase())
}
