// Stand-in for the shrunk internal of a lazy view-model delegate (the lambda that yields the
// ViewModelStore to keep the view model in) under the name the code calls.
package scope

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Yields the store of the owner [ownerProducer] returns, read when the view model is first needed. */
class StoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
