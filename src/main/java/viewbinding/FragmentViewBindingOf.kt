package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import binding.LayoutBinding
import extensions.viewBinding as fragmentViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * The view binding of [fragment]'s view, made with [bind] on first read and kept until the view is
 * destroyed; [onDestroyed] then gets the binding being dropped.
 */
fun <T : LayoutBinding> viewBinding(
    fragment: Fragment,
    bind: (View) -> T,
    onDestroyed: (T) -> Unit,
): ReadOnlyProperty<Fragment, T> = fragment.fragmentViewBinding(bind, onDestroyed)

