package nu.veldezo.event_core.data.model

import java.time.Duration
import java.util.Locale

/**
 * One split of a sport: its name, the time taken (zero until it is passed), its distance from the
 * start in metres and how far along the race it lies, in percent.
 */
data class Split(
    val name: String,
    val time: Duration = Duration.ZERO,
    val distance: Double = 0.0,
    val progress: Double = 0.0,
) {
    /** The distance for display: metres below one kilometre (`850 m`), else kilometres (`12.50 km`). */
    fun formattedDistance(): String =
        if (distance < 1000) {
            String.format(Locale.ROOT, "%d m", distance.toInt())
        } else {
            String.format(Locale.ROOT, "%.2f km", distance / 1000)
        }

    // plus: the splits table reads the time as its duration
    /** The same as [time]. */
    val duration: Duration get() = time
}
