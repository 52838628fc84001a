// Stand-in for the shrunk AndroidX ViewModelProvider under the name the code calls: view models
// are kept in the store under a key and made by the factory when the store has none.
package u2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class e_2(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    private val provider = ViewModelProvider(store, factory, extras)

    /** The view model of modelClass stored under key, made first if the store has none. */
    @Suppress("UNCHECKED_CAST")
    fun p(modelClass: KClass<*>, key: String): ViewModel =
        provider.get(key, (modelClass as KClass<ViewModel>).java)
}
