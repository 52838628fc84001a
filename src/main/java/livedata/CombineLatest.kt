package livedata

import androidx.lifecycle.LiveData

/**
 * The latest values of [first] and [second] as a pair, emitted again whenever either changes; a
 * source without a value yet gives null.
 */
fun <A, B> combineLatest(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A?, B?>> =
    combine(first, second)
