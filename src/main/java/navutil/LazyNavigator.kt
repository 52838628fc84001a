package navutil

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * The NavController of the host that holds this fragment, looked up on first use, so it may be
 * declared before the fragment is attached.
 */
fun Fragment.lazyNavigator(): Lazy<NavController> = lazy(LazyThreadSafetyMode.NONE) { findNavController() }

/** Whether the destination [destinationId] is on this controller's back stack. */
fun NavController.contains(destinationId: Int): Boolean =
    try {
        getBackStackEntry(destinationId)
        true
    } catch (e: IllegalArgumentException) {
        false
    }
