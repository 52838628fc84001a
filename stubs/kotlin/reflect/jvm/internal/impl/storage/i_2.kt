// Stand-in for the shrunk internal of kotlin-reflect (a lock-based lazy value of the storage
// manager, and that storage manager) under the name the code calls.
package kotlin.reflect.jvm.internal.impl.storage

/**
 * Computes its value once, under the manager's lock, and keeps it. Kind 0 is the plain lazy
 * value, the only kind in use: reading it again while it is being computed fails. A computation
 * that throws leaves the value uncomputed, so the next read tries again.
 */
class i_2<T>(private val manager: StorageManager, private val computable: () -> T, kind: Int) : () -> T {
    @Volatile
    private var value: Any? = NOT_COMPUTED

    init {
        require(kind == 0) { "Unknown lazy value kind $kind" }
    }

    override fun invoke(): T {
        val current = value
        if (current !== NOT_COMPUTED && current !== COMPUTING) {
            @Suppress("UNCHECKED_CAST")
            return current as T
        }
        manager.lock.lock()
        try {
            val again = value
            if (again === COMPUTING) {
                throw IllegalStateException("Recursion detected in a lazy value under $manager")
            }
            if (again !== NOT_COMPUTED) {
                @Suppress("UNCHECKED_CAST")
                return again as T
            }
            value = COMPUTING
            try {
                val computed = computable()
                value = computed
                return computed
            } catch (e: Throwable) {
                value = NOT_COMPUTED
                throw e
            }
        } finally {
            manager.lock.unlock()
        }
    }

    /** Creates values that are computed under [lock]. */
    class StorageManager(@JvmField val lock: m_2) {

        /**
         * Returns a function that computes the value for a key once and then gives the kept
         * value, null results included.
         */
        fun <K, V> c(compute: (K) -> V?): (K) -> V? {
            val cache = HashMap<K, Any?>()
            return { key ->
                lock.lock()
                try {
                    if (cache.containsKey(key)) {
                        @Suppress("UNCHECKED_CAST")
                        cache[key] as V?
                    } else {
                        val computed = compute(key)
                        cache[key] = computed
                        computed
                    }
                } finally {
                    lock.unlock()
                }
            }
        }
    }

    private companion object {
        val NOT_COMPUTED = Any()
        val COMPUTING = Any()
    }
}
