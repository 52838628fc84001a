package extensions

import android.view.View
import androidx.fragment.app.Fragment
import binding.LayoutBinding
import kotlin.properties.ReadOnlyProperty

/**
 * The view binding of this fragment's view, made with [bind] on first read and kept until the
 * view is destroyed, for fragments with nothing to release then.
 */
fun <T : LayoutBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    viewBinding(bind) { }
