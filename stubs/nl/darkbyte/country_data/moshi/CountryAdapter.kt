// Stand-in for the country data library's Moshi adapter: a country travels in JSON as its ISO
// 3166 code and is read back through the country table.
package nl.darkbyte.country_data.moshi

import countries.CountryCodeParser
import country.Country
import moshi.FromJson
import moshi.ToJson

class CountryAdapter {
    /** The country with two- or three-letter code [code]; an unknown code gives the unknown country. */
    @FromJson
    fun fromJson(code: String): Country = CountryCodeParser.parse(code)

    /** The two-letter code of [country]. */
    @ToJson
    fun toJson(country: Country): String = country.alpha2
}
