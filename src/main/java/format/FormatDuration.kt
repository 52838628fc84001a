package format

import formatting.formatDuration
import java.time.Duration

/** A replay time as the player shows it: minutes and seconds, with hours when there are any. */
fun formatDuration(duration: Duration): String = duration.formatDuration(false)
