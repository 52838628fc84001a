package nu.veldezo.event_core.feature.country_list

import country.Country

/** What the user did on the country list: went up, or picked a country. */
sealed class CountryListAction {

    /** The up button was pressed. */
    object UpClicked : CountryListAction()

    /** The row of [country] was tapped. */
    data class CountryClicked(val country: Country) : CountryListAction()
}
