// Stand-in for the shrunk internal of a lazy view-model delegate (the lambda that yields the creation
// extras for the view-model factory) under the name the code calls.
package viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Yields the owner's default creation extras, or empty extras when the owner has none. */
class ExtrasProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = ownerProducer()
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
