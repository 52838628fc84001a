package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import y2.H_2

/**
 * The navigation controller of the host that holds [fragment], looked up on first use, once the
 * fragment is attached.
 */
fun lazyNavController(fragment: Fragment): Lazy<H_2> = lazy { H_2(fragment.findNavController()) }
