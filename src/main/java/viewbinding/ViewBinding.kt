package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import binding.LayoutBinding
import kotlin.properties.ReadOnlyProperty
import extensions.viewBinding as releasingViewBinding

/**
 * The view binding of this fragment's view, made with [bind] on first read and kept until the
 * view is destroyed; [onDestroyed] then gets the binding being dropped.
 */
fun <T : LayoutBinding> Fragment.viewBinding(
    bind: (View) -> T,
    onDestroyed: (T) -> Unit = {},
): ReadOnlyProperty<Fragment, T> = releasingViewBinding(bind, onDestroyed)
