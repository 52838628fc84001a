/*
 * Sets newsletterReminder to true only when all of these hold: b_2.C() passes, and a profile
 * exists that has not opted in and has isNewsletterSet false. The saved remind-later time must
 * have passed, and at least two minutes must have elapsed since startedAt.
 */
package app.startup

import app.preferences.AppPreferences
import com.google.common.util.concurrent.b_2
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.concurrent.TimeUnit

internal suspend fun StartupViewModel.checkNewsletterReminder() {
    if (!b_2.C()) return

    profileRepository.getProfile()?.let { profile ->
        if (profile.settings?.newsletter == true || profile.isNewsletterSet) return

        val now = ZonedDateTime.now()
        // A missing preference reads as 0, the epoch, so the time check passes when no reminder
        // was postponed.
        val remindLaterTime = ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(AppPreferences.defaultPreferences.getLong("newsletter_remind_later_time", 0L)),
            ZoneId.systemDefault()
        )

        if (!now.isAfter(remindLaterTime)) return

        val twoMinutesInMillis = TimeUnit.MINUTES.toMillis(2)
        val currentTime = Date().time

        // For example, 130000 ms elapsed passes the 120000 ms limit and 100000 ms does not. The
        // flag is never set back to false here.
        if (currentTime - startedAt >= twoMinutesInMillis) {
            newsletterReminder.value = true
        }
    }
}
