package util

import core.LazyValue

/**
 * Helpers shared by the event database's DAOs and repositories.
 */
object DateTimeUtils {
    /**
     * A value that [initializer] computes on first read, once (reads from several threads wait for
     * that one computation); later reads reuse it.
     */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): LazyValue<T> = LazyValue(initializer)
}
