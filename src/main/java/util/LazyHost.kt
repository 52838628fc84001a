package util

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The navigation controller of the host this fragment is shown in, found on first use. */
fun Fragment.lazyHost(): Lazy<NavController> = lazy { findNavController() }
