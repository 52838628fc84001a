/*
 * Holds one continent row's state; every change builds a new instance.
 */
package app.countrylist

import nl.darkbyte.country_data.model.Continent
import nu.veldezo.event_core.data.model.CountryCount

public class ExpandingContinent(
    val continent: Continent,
    val countries: List<CountryCount>,
    val expanded: Boolean,
)
