package app.util2

import androidx.lifecycle.LiveData

/**
 * The latest values of [first] and [second] as one pair, emitted again whenever either changes
 * (null for a source without a value yet).
 */
fun <A, B> SportUiUtils.Companion.combine(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A?, B?>> =
    livedata.combine(first, second)
