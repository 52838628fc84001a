// Stand-in for the shrunk AndroidX ViewModelProvider.Factory under the name the code calls: a
// factory that hands creation to the factory it wraps.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

open class C0_2(private val delegate: ViewModelProvider.Factory) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        delegate.create(modelClass, extras)
}
