package extensions

import android.view.View
import androidx.fragment.app.Fragment
import app.core.TaggedHolder
import binding.LayoutBinding
import kotlin.properties.ReadOnlyProperty

/**
 * The view binding of this fragment's view, made with [bind] on first read and kept until the
 * view is destroyed; [onDestroyed] then gets the binding being dropped.
 */
fun <T : LayoutBinding> Fragment.viewBinding(
    bind: (View) -> T,
    onDestroyed: (T) -> Unit,
): ReadOnlyProperty<Fragment, T> {
    val holder = TaggedHolder(this, bind, onDestroyed)
    @Suppress("UNCHECKED_CAST")
    return ReadOnlyProperty { thisRef, property -> holder.getViewBinding(thisRef, property) as T }
}
