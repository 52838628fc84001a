// Stand-in for the shrunk start-up coroutine of the application that keeps the network-time cache
// fresh, under the name the code calls.
package Od

import android.content.SharedPreferences
import android.util.Log
import com.journeyapps.barcodescanner.h_2
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

/**
 * Clears the cache when its init time is missing or at least 12 hours from [startedAt], then
 * stores [startedAt] as the new init time. [completion] is the slot the compiled lambda keeps for
 * its continuation; a fresh block has none.
 */
class b_2(
    private val cache: h_2,
    private val startedAt: Instant?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = cache.b as SharedPreferences
        try {
            val now = startedAt!!
            val cacheInitTime = preferences.getLong(INIT_TIME_KEY, 0L)
            // abs also treats a future init time as stale; a missing entry reads as 0.
            if (abs(now.toEpochMilli() - cacheInitTime) >= TimeUnit.HOURS.toMillis(12)) {
                Log.d(TAG, "Cache is stale. Clearing and setting new init time.")
                preferences.edit().clear().apply()
                preferences.edit().putLong(INIT_TIME_KEY, now.toEpochMilli()).apply()
            }
        } catch (e: Exception) {
            // A missing start time or a failing cache is only logged.
            Log.w(TAG, "Something went wrong when trying to refresh the time cache", e)
        }
    }

    private companion object {
        const val TAG = "TRUE_TIME"
        const val INIT_TIME_KEY = "com.instacart.library.truetime.cache_init_time"
    }
}
