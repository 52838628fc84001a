// Stand-in for the shrunk lifecycle-runtime extension under the name the code calls: the
// coroutine scope of a LifecycleOwner (LifecycleOwner.lifecycleScope), the LiveData
// transformations (Transformations.map / switchMap) and the LiveData-flow conversions
// (LiveData.asFlow / Flow.asLiveData).
package androidx.lifecycle

import androidx.camera.camera2.internal.A_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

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

    /** The values of [source] as a flow (LiveData.asFlow); collecting it observes [source]. */
    @JvmStatic
    fun <T> a(source: LiveData<T>): xd.h_2<T> = xd.h_2(source.asFlow())

    /** A LiveData holding the latest value of [flow] while it is observed (Flow.asLiveData). */
    @JvmStatic
    fun b(flow: Flow<*>): A_2 = A_2(flow)
}
