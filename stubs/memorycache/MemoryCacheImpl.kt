// Stand-in for the shrunk internal of an image loader (its memory cache: a strongly held LRU part
// and a weakly held part) under the name the code calls.
package memorycache

import android.util.LruCache

/** Images held strongly up to the LRU's size, and images held weakly beyond that. */
class MemoryCacheImpl(
    @JvmField val strongCache: LruCache<CacheKey, CachedValue>,
    @JvmField val weakCache: WeakCache,
) {

    /** Weakly held images by key; read and changed under [lock]. */
    class WeakCache {
        @JvmField
        val lock = Any()

        @JvmField
        val entries = LinkedHashMap<CacheKey, ArrayList<WeakEntry>>()

        private var operationsSinceCleanUp = 0

        /**
         * Every tenth call drops the entries whose image was collected, and the keys left without
         * entries. The caller holds [lock].
         */
        fun cleanUpIfNeeded() {
            if (operationsSinceCleanUp++ < CLEAN_UP_INTERVAL) return
            operationsSinceCleanUp = 0
            val iterator = entries.values.iterator()
            while (iterator.hasNext()) {
                val list = iterator.next()
                list.removeAll { it.imageRef.get() == null }
                if (list.isEmpty()) iterator.remove()
            }
        }

        private companion object {
            const val CLEAN_UP_INTERVAL = 10
        }
    }
}
