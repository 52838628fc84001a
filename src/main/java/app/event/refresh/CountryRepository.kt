package app.event.refresh

import api.CountryApi

/**
 * The countries, straight from the country API; nothing is cached.
 */
class CountryRepository(
    val countryApi: CountryApi,
)
