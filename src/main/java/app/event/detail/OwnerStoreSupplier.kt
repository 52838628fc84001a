/*
 * Supplies either the owner's ViewModelStore or its creation extras, chosen by index. The owner is
 * resolved through the Lazy on each call.
 */
package app.event.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerStoreSupplier(val v: Lazy<ViewModelStoreOwner>, private val index: Int) : Function0<Any> {
    override fun invoke(): Any {
        val owner = v.value
        // Only even indexes from 0 to 26 give the store. For example, 4 gives the store, while 5
        // or 28 give extras, falling back to CreationExtras.Empty.
        return if (index in 0..26 && index % 2 == 0) {
            owner.viewModelStore
        } else {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
