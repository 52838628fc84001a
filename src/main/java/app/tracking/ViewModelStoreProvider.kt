/*
 * Supplies, by kind, either the owner's ViewModelStore (even kinds 0 through 28) or its default
 * creation extras for all other kinds, with CreationExtras.Empty when the owner offers no default
 * factory.
 */
package app.tracking

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>, private val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? {
return when (kind) {
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> owner.value.viewModelStore
            else -> {
val value = owner.value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}
