package nu.veldezo.event_core.feature.plus.compare.myfavourites

import androidx.fragment.app.Fragment
import navigation.lazyNavController

/** The compare screen's fragment; its close action navigates up through [navController]. */
class CompareToMyFavouritesFragment : Fragment() {

    /** Found on first use, once the fragment sits in a navigation graph. */
    val navController = lazyNavController(this)
}
