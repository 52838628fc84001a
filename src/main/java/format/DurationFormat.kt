package format

import java.time.Duration
import java.util.Locale

/**
 * The duration as a timer shows it: "H:MM:SS", or "MM:SS" under an hour; a negative duration is
 * shown by its size.
 */
fun Duration.toDurationString(): String {
    val seconds = abs().seconds
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60
    val secs = seconds % 60
    return if (hours > 0) String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, secs)
    else String.format(Locale.ROOT, "%02d:%02d", minutes, secs)
}
