/*
 * Checks the network-time cache kept in shared preferences. App start must write an init timestamp
 * close to the wall clock. Running TrueTimeInitializer must keep a cached SNTP value whose init
 * time is an hour old, but must clear it and restamp the init time to the given instant when it is
 * thirteen hours old. Both tests read the preferences through cache() and first wait for the
 * start's own write, so that write cannot land after the values they set.
 */
package nu.veldezo.eventapp

import android.content.Context
import android.content.SharedPreferences
import app.navigation.TrueTimeInitializer
import com.journeyapps.barcodescanner.h_2
import java.time.Instant
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppProcess::class)
class NetworkTimeCacheTest {
    private val initTime = "com.instacart.library.truetime.cache_init_time"
    private val sntpTime = "com.instacart.library.truetime.cached_sntp_time"

    private fun cache(): SharedPreferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("com.instacart.library.truetime.shared_preferences", Context.MODE_PRIVATE)

    @Test
    fun startStampsTheNetworkTimeCache() {
        waitFor({ "cache init time written" }) { cache().contains(initTime) }
        // Allows five minutes either way, so a slow run or the preceding wait does not fail the
        // check.
        assertTrue(Math.abs(System.currentTimeMillis() - cache().getLong(initTime, 0L)) < TimeUnit.MINUTES.toMillis(5))
    }

    @Test
    fun aCacheOlderThanTwelveHoursIsCleared() {
        val app = RuntimeEnvironment.getApplication()
        waitFor({ "start's init time written" }) { cache().contains(initTime) }
        val now = Instant.now()
        // commit() writes synchronously, so the initializer created next reads these values.
        cache().edit().putLong(initTime, now.minusSeconds(3600).toEpochMilli()).putLong(sntpTime, 5L).commit()
        TrueTimeInitializer(h_2(app), now)()
        assertEquals(5L, cache().getLong(sntpTime, 0L))

        cache().edit().putLong(initTime, now.minusSeconds(13 * 3600).toEpochMilli()).commit()
        TrueTimeInitializer(h_2(app), now)()
        assertFalse(cache().contains(sntpTime))
        assertEquals(now.toEpochMilli(), cache().getLong(initTime, 0L))
    }
}
