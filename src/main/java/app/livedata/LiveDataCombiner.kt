package app.livedata

import androidx.lifecycle.Z_2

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
    }
}
