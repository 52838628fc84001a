package util

import android.view.View
import androidx.fragment.app.Fragment
import binding.LayoutBinding
import extensions.viewBinding as viewBindingReleasing
import kotlin.properties.ReadOnlyProperty

/**
 * The view binding of this fragment's view, made with [bind] on first read and kept until the
 * view is destroyed; [onViewDestroyed] then gets the binding being dropped.
 */
fun <T : LayoutBinding> Fragment.viewBinding(
    bind: (View) -> T,
    onViewDestroyed: (T) -> Unit,
): ReadOnlyProperty<Fragment, T> = viewBindingReleasing(bind, onViewDestroyed)
