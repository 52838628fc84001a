// Stand-in for the shrunk network-time library's entry class (its shared instance and its disk
// cache client) under the name the code calls.
package L9

class a_2 private constructor() {

    /** The disk cache client; [b] is the cache it reads and writes, null until one is set. */
    class DiskCache internal constructor() {
        @JvmField
        @Volatile
        var b: com.journeyapps.barcodescanner.h_2? = null
    }

    companion object {
        /** The shared instance; it is also the lock for changing the cache. */
        @JvmField
        val a: a_2 = a_2()

        /** The disk cache client. */
        @JvmField
        val b: DiskCache = DiskCache()

        /**
         * Clears the cached network time (TrueTime.clearCachedInfo): empties the disk cache's
         * preferences, if a cache is set.
         */
        @JvmStatic
        fun a() {
            synchronized(a) {
                val cache = b.b ?: return
                (cache.b as android.content.SharedPreferences).edit().clear().apply()
            }
        }
    }
}
