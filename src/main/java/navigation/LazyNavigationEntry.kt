package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * The entry to this fragment's navigation: the NavController of the host that holds it, looked up
 * on first use, once the fragment is attached.
 */
fun Fragment.lazyNavigationEntry(): Lazy<NavController> = lazy { findNavController() }
