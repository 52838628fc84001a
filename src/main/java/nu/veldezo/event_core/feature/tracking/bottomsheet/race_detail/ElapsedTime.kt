package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail

import java.util.Locale
import kotlin.time.Duration

/** The duration as a clock reads elapsed time: hours, minutes and seconds, as in 2:05:09. */
fun Duration.toReadableElapsedTime(): String = toComponents { hours, minutes, seconds, _ ->
    String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds)
}
