package app.observers

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.tuples.LiveDataTuple4

/**
 * Observes one source of a combined LiveData and writes its new value into the combined value.
 * [tag] tells which part: 0-1 the parts of a Pair, 2-4 of a Triple, 5-8 of a [LiveDataTuple4].
 */
class SourceObserver(
    private val mediator: MediatorLiveData<Any?>,
    private val tag: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val current = mediator.value
        mediator.value = when (tag) {
            0, 1 -> {
                val pair = current as Pair<*, *>
                if (tag == 0) Pair(value, pair.second) else Pair(pair.first, value)
            }
            2, 3, 4 -> {
                val triple = current as Triple<*, *, *>
                Triple(
                    if (tag == 2) value else triple.first,
                    if (tag == 3) value else triple.second,
                    if (tag == 4) value else triple.third,
                )
            }
            5, 6, 7, 8 -> {
                val tuple = current as LiveDataTuple4<*, *, *, *>
                LiveDataTuple4(
                    if (tag == 5) value else tuple.first,
                    if (tag == 6) value else tuple.second,
                    if (tag == 7) value else tuple.third,
                    if (tag == 8) value else tuple.fourth,
                )
            }
            else -> throw IllegalStateException("Unknown source $tag")
        }
    }
}
