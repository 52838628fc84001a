// Stand-in for the shrunk lifecycle-runtime extension under the name the code calls: the
// coroutine scope of a LifecycleOwner (LifecycleOwner.lifecycleScope), and the map transformation
// of a LiveData (Transformations.map).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object s0_2 {
    /** Runs [block] each time [owner] reaches [state], cancelling it when it falls below (repeatOnLifecycle). */
    @JvmStatic
    suspend fun q(owner: LifecycleOwner, state: Lifecycle.State, block: suspend (CoroutineScope) -> Unit) =
        owner.repeatOnLifecycle(state) { block(this) }

    /** The values of [source] as a flow (LiveData.asFlow), collected while the collector runs. */
    @JvmStatic
    fun <T> a(source: LiveData<T>): kotlinx.coroutines.flow.Flow<T> = source.asFlow()

    /** [viewModel]'s coroutine scope (ViewModel.viewModelScope), cancelled when it is cleared. */
    @JvmStatic
    fun m(viewModel: ViewModel): v2.a_2 = v2.a_2(viewModel.viewModelScope)

    /** [owner]'s lifecycle scope, cancelled when its lifecycle is destroyed. */
    @JvmStatic
    fun k(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    /** [source] with repeated equal values left out (Transformations.distinctUntilChanged). */
    @JvmStatic
    fun <X> g(source: LiveData<X>): LiveData<X> = source.distinctUntilChanged()

    /** A LiveData of [mapper] applied to each value of [source] (Transformations.map). */
    @JvmStatic
    fun <X, Y> o(source: LiveData<X>, mapper: (X) -> Y): LiveData<Y> = source.map(mapper)

    /** The latest value of [flow] as a LiveData (Flow.asLiveData). */
    @JvmStatic
    fun <T> b(flow: kotlinx.coroutines.flow.Flow<T>): androidx.camera.camera2.internal.A_2<T> = androidx.camera.camera2.internal.A_2(flow)

    /** switchMap: the values of the LiveData that [transform] gives for [source]'s latest value. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun u(source: LiveData<*>, transform: (Any?) -> Any?): LiveData<Any?> =
        (source as LiveData<Any?>).switchMap { transform(it) as LiveData<Any?>? }

    /** The liveData builder: [block] runs in [context] while the LiveData is observed; its V_2 emits. */
    @JvmStatic
    fun n(context: kotlin.coroutines.CoroutineContext, block: suspend V_2.() -> Unit): LiveData<Any?> =
        liveData(context) { V_2(this).block() }
}
