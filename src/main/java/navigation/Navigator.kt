package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * The navigator of this fragment: the NavController of the host that holds it, looked up on first
 * use, so it may be declared before the fragment is attached.
 */
fun Fragment.navigator(): Lazy<NavController> = lazy(LazyThreadSafetyMode.NONE) { findNavController() }
