package country

import java.util.Locale
import nl.darkbyte.country_data.model.Continent

data class Country(
    val name: String,
    val alpha2: String,
    val alpha3: String,
    val continent: Continent,
    val flagResource: Int
) {

    /** settings: the alpha-2 code under the shrunk name the country page reads. */
    val b: String
        get() = alpha2

    fun getCountryName(): String {
        // displayCountry uses the device's default locale, so it can differ from name.
        return Locale("",alpha2).displayCountry
    }

}
