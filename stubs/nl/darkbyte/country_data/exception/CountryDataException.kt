// Stand-in for the country-data library's exception, thrown when its data is read before it is loaded.
package nl.darkbyte.country_data.exception

class CountryDataException(message: String) : RuntimeException(message)
