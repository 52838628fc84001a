// Stand-in for the shrunk lifecycle-runtime extension under the name the code calls: the
// coroutine scope of a LifecycleOwner (LifecycleOwner.lifecycleScope), and the LiveData
// transformations (Transformations.map / switchMap).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object s0_2 {
    /** [owner]'s lifecycle scope, cancelled when its lifecycle is destroyed. */
    @JvmStatic
    fun k(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    /** [source] with each value mapped through [transform] (Transformations.map). */
    @JvmStatic
    fun <X, Y> o(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)

    /**
     * The LiveData that [transform] gives for the latest value of [source]
     * (Transformations.switchMap); [transform] returns a LiveData or null.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <X> u(source: LiveData<X>, transform: (X) -> Any?): LiveData<Any?> =
        source.switchMap { transform(it) as LiveData<Any?>? }

    /** [viewModel]'s scope (ViewModel.viewModelScope), cancelled when the view model is cleared. */
    @JvmStatic
    fun m(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
