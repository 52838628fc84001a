package app.binding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.TaggedHolder

/**
 * Watches one view lifecycle of the fragment that [holder] binds: when the view is destroyed, the
 * binding cached in [holder].fourth is dropped and handed to the optional callback in [holder].third.
 */
class DeleteAdapter(private val holder: TaggedHolder) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        val binding = holder.fourth ?: return
        holder.fourth = null
        @Suppress("UNCHECKED_CAST")
        (holder.third as ((Any?) -> Any?)?)?.invoke(binding)
    }
}
