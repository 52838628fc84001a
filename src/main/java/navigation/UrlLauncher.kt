package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The navigation helpers that screens take by this name. */
object UrlLauncher {
    /** The NavController of the host that holds [fragment], looked up on first use. */
    @JvmStatic
    fun createNamedState(fragment: Fragment): Lazy<NavController> =
        lazy(LazyThreadSafetyMode.NONE) { fragment.findNavController() }
}
