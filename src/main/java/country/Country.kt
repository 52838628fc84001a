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

    fun getCountryName(): String {
        // displayCountry uses the device's default locale, so it can differ from name.
        return Locale("",alpha2).displayCountry
    }

}
