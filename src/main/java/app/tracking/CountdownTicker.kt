package app.tracking

import app.time.DateTimeUtils
import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Start een teller die elke seconde de resterende tijd tot [endTime] als [Countdown]
 * publiceert naar [GpsTrackingViewModel.manualTrigger] van [tracker].
 *
 * - Zolang de coroutine actief is, wordt de resterende tijd berekend; geeft
 *   [DateTimeUtils.isNegative] true, dan wordt nul gebruikt.
 * - Als de resterende tijd nul bereikt, stopt de teller.
 *
 * @param scope     Scope waarin de coroutine moet draaien
 * @param endTime   Het tijdstip waarop de teller moet eindigen
 * @param tracker   [GpsTrackingViewModel] om de countdown bij te werken
 */
suspend fun countTimer(scope: CoroutineScope, endTime: ZonedDateTime, tracker: GpsTrackingViewModel) {
    // If the scope is already inactive, nothing is published.
    while (scope.isActive) {
        // Once endTime has passed, the negative duration is clamped to zero. The UTC zone does not
        // change the difference between the two instants.
        val remaining = Duration.between(ZonedDateTime.now(ZoneOffset.UTC), endTime)
            .takeIf { !DateTimeUtils.isNegative(it) } ?: Duration.ZERO

        tracker.manualTrigger.value = Countdown(remaining)

        // Zero is published before the loop stops, so observers always receive a final zero
        // countdown.
        if (remaining.isZero) break

        delay(1000)
    }
}
