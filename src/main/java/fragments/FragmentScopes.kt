package fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/** The coroutine scope of [fragment]'s view: its work stops when the view is destroyed. */
fun fragmentScope(fragment: Fragment): LifecycleCoroutineScope = fragment.viewLifecycleOwner.lifecycleScope

/** [value], held as an already-initialized lazy value. */
fun <T> lazyValueOf(value: T): Lazy<T> = lazyOf(value)
