package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * A LiveData that collects this flow while it has active observers. The collection runs as a
 * child of [scope], so it ends with the scope, and it is kept going for [timeoutInMs] after the
 * last observer leaves so that a quick re-subscription does not restart it.
 */
fun <T> Flow<T>.toLiveData(scope: CoroutineScope, timeoutInMs: Long): LiveData<T> =
    asLiveData(scope.coroutineContext, timeoutInMs)

/**
 * This LiveData re-exposed the same way: its values are collected while the result has active
 * observers, as a child of [scope], and kept for [timeoutInMs] after the last observer leaves.
 */
fun <T> LiveData<T>.toLiveData(scope: CoroutineScope, timeoutInMs: Long): LiveData<T> =
    asFlow().asLiveData(scope.coroutineContext, timeoutInMs)
