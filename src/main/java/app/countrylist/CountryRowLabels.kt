package app.countrylist

import country.Country
import countries.CountryCodeParser
import nl.darkbyte.country_data.model.Continent
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.CountryCount

/** The name of this continent, as a string resource. */
val Continent.nameRes: Int
    get() = when (this) {
        Continent.AFRICA -> R.string.continent_africa
        Continent.ANTARCTICA -> R.string.continent_antarctica
        Continent.ASIA -> R.string.continent_asia
        Continent.EUROPE -> R.string.continent_europe
        Continent.NORTH_AMERICA -> R.string.continent_north_america
        Continent.OCEANIA -> R.string.continent_oceania
        Continent.SOUTH_AMERICA -> R.string.continent_south_america
        Continent.UNKNOWN -> R.string.continent_unknown
    }

/** The country this count is of, looked up by its ISO code. */
val CountryCount.country: Country
    get() = CountryCodeParser.parse(key)

/** The country's display name. */
val Country.countryName: String
    get() = name
