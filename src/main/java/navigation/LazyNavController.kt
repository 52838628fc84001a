package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * The NavController of the navigation host that holds this fragment, looked up on first use, when
 * the fragment is attached.
 */
fun Fragment.lazyNavController(): Lazy<NavController> = lazy { findNavController() }
