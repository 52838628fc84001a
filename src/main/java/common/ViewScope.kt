package common

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/**
 * The coroutine scope of [fragment]'s current view: its work is cancelled when the view is
 * destroyed. Only valid while the fragment has a view.
 */
fun viewScope(fragment: Fragment): LifecycleCoroutineScope = fragment.viewLifecycleOwner.lifecycleScope
