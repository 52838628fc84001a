// Stand-in for the country data library's continent model, under the name the code calls.
package nl.darkbyte.country_data.model

/** The continents that countries are grouped by. */
enum class Continent {
    AFRICA,
    ANTARCTICA,
    ASIA,
    EUROPE,
    NORTH_AMERICA,
    OCEANIA,
    SOUTH_AMERICA,
    UNKNOWN,
}
