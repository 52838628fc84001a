package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Z_2
import app.di.handlers.LambdaDispatcher

/**
 * One source's place in a combined LiveData: the latest values of all sources ([values], shared by
 * the places of one combination), this source's [index] among them, and [combine], which makes the
 * combined value from them.
 */
class LiveDataCombiner(
    private val values: Array<Any?>,
    private val index: Int,
    private val combine: (List<Any?>) -> Any?,
) {

    companion object {
        /**
         * Stores [value] as the new value of [combiner]'s source and gives [mediator] the combined
         * value of all sources' latest values.
         */
        @JvmStatic
        fun onSourceChanged(mediator: Z_2, combiner: LiveDataCombiner, value: Any?) {
            combiner.values[combiner.index] = value
            mediator.l(combiner.combine(combiner.values.toList()))
        }

        /**
         * A LiveData of the pair of [a]'s and [b]'s latest values (null for one that has none yet),
         * emitted again whenever one of them changes.
         */
        @JvmStatic
        fun combineTwoLiveData(a: LiveData<*>, b: LiveData<*>): LiveData<Pair<*, *>> {
            val mediator = Z_2()
            val values = arrayOf<Any?>(a.value, b.value)
            val pair: (List<Any?>) -> Any? = { Pair(it[0], it[1]) }
            mediator.l(pair(values.toList()))
            val first = LambdaDispatcher(mediator, 0, LiveDataCombiner(values, 0, pair))
            val second = LambdaDispatcher(mediator, 0, LiveDataCombiner(values, 1, pair))
            mediator.addSource(a) { first(it) }
            mediator.addSource(b) { second(it) }
            @Suppress("UNCHECKED_CAST")
            return mediator as LiveData<Pair<*, *>>
        }
    }
}
