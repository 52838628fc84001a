package url

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.navigation.EventsFilterMapDirections
import country.Country
import nu.veldezo.event_core.data.model.CountryPreset

/**
 * Navigation of a screen that opens what a row stands for; the screen's NavController is looked
 * up on first use, once the fragment is attached.
 */
class UrlLauncher private constructor(private val fragment: Fragment) {

    /** Navigates with [directions] when the current destination has their action. */
    fun navigate(directions: NavDirections) {
        val navController = fragment.findNavController()
        val node = navController.currentDestination ?: navController.graph
        if (node.getAction(directions.actionId) != null) navController.navigate(directions)
    }

    /** Opens the events map filtered to the events in [country]. */
    fun launchCountryInfo(navController: NavController, country: Country) {
        val directions = EventsFilterMapDirections(CountryPreset(country.alpha2), false)
        val node = navController.currentDestination ?: navController.graph
        if (node.getAction(directions.actionId) != null) navController.navigate(directions)
    }

    companion object {
        /** The launcher of [fragment]. */
        fun create(fragment: Fragment): UrlLauncher = UrlLauncher(fragment)
    }
}
