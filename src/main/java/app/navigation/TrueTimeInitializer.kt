/*
 * Initializes TrueTime, first clearing the preferences when the stored cache init time is 12 hours
 * or more away from the given instant.
 */
package app.navigation

import android.content.SharedPreferences
import com.journeyapps.barcodescanner.h_2
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import logging.AppLogger
import time.TrueTimeManager

class TrueTimeInitializer(private val preferencesHolder: h_2, private val time: Instant?) {
    operator fun invoke() {
        val preferences = preferencesHolder.b as SharedPreferences
        try {
            // A null time throws here and, like any other failure in this block, is only logged by
            // the catch below.
            val now = time!!
            val cacheInitTime: Long = preferences
                .getLong("com.instacart.library.truetime.cache_init_time", 0L)

            // A missing key reads as 0, so the diff is the full epoch millis and the cache counts
            // as stale.
            val diff = abs(now.toEpochMilli() - cacheInitTime)
            if (diff >= TimeUnit.HOURS.toMillis(12)) {
                AppLogger.log("Cache is stale. Clearing and setting new init time.")
                preferences.edit().clear().apply()
                preferences.edit().putLong("com.instacart.library.truetime.cache_init_time", now.toEpochMilli()).apply()
                TrueTimeManager.initialize()
            } else {
                TrueTimeManager.initialize()
            }
        } catch (e: Exception) {
            AppLogger.log("TRUE_TIME: Something went wrong when trying to initialize TrueTime")
        }
    }
}
