package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * The navigation of this fragment: the NavController of the host that holds it, looked up on first
 * use, once the fragment is attached.
 */
fun Fragment.lazyNavigation(): Lazy<NavController> = lazy { findNavController() }
