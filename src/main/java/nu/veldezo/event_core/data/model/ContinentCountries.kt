package nu.veldezo.event_core.data.model

/**
 * The countries of one continent that have events, each with its number of events.
 */
data class ContinentCountries(
    val continent: String,
    val countries: List<CountryCount>,
)
