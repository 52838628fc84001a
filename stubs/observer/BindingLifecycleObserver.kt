// Stand-in for the shrunk internal of a fragment view-binding delegate (the lifecycle observer that
// drops the cached binding when the fragment's view is destroyed) under the name the code calls.
package observer

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.TaggedHolder

/**
 * Watches the fragment in [delegate].first. Once the fragment is created it follows each of the
 * fragment's view lifecycles; when one is destroyed, the binding cached in [delegate].fourth is
 * cleared and handed to the optional callback in [delegate].third.
 */
class BindingLifecycleObserver(private val delegate: TaggedHolder) : DefaultLifecycleObserver {
    private val viewObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            val binding = delegate.fourth ?: return
            delegate.fourth = null
            @Suppress("UNCHECKED_CAST")
            (delegate.third as ((Any?) -> Any?)?)?.invoke(binding)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        val fragment = delegate.first as Fragment
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
            viewOwner?.lifecycle?.addObserver(viewObserver)
        }
    }
}
