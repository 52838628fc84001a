package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Four values that one combined LiveData emits together. */
data class Quadruple<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)

/**
 * LiveData that combine the latest values of several sources: each emits again whenever one of its
 * sources does, with the sources' current values (null for a source that has none yet).
 */
object LiveDataCombine {
    fun <A, B> pair(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A?, B?>> = livedata.combine(a, b)

    /** livemap: three sources' latest values together (the live map's ready state). */
    fun <A, B, C> triple(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>): LiveData<Triple<A?, B?, C?>> =
        MediatorLiveData<Triple<A?, B?, C?>>().apply {
            val update = { _: Any? -> value = Triple(a.value, b.value, c.value) }
            addSource(a, update)
            addSource(b, update)
            addSource(c, update)
        }

    fun <A, B, C, D> quadruple(
        a: LiveData<A>,
        b: LiveData<B>,
        c: LiveData<C>,
        d: LiveData<D>,
    ): LiveData<Quadruple<A?, B?, C?, D?>> =
        MediatorLiveData<Quadruple<A?, B?, C?, D?>>().apply {
            val update = { _: Any? -> value = Quadruple(a.value, b.value, c.value, d.value) }
            addSource(a, update)
            addSource(b, update)
            addSource(c, update)
            addSource(d, update)
        }
}
