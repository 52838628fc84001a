/*
 * Resolves a ViewModel factory from the lazily obtained owner, using the owner's default factory
 * when it has one and the fragment's default otherwise.
 */
package app.tracking

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class ViewModelFactoryProvider(
    private val fragment: TrackingMapFragment,
    private val owner: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
return when (kind) {
0 -> {
// Every kind yields the same result; reading owner.value initialises the Lazy on first use.
val value = owner.value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            else -> {
val value = owner.value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
