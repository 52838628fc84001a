package formatting

import java.time.Duration
import java.util.Locale

/**
 * This duration as a clock time. With [useNonZeroPadding] every unit is two digits and hours are
 * always shown (`01:02:03`, `00:04:05`); without it hours appear only when there is at least one
 * and the leading unit is not padded (`1:02:03`, `4:05`). The sign is dropped.
 */
fun Duration.formatDuration(useNonZeroPadding: Boolean): String {
    val total = abs().seconds
    val hours = total / 3600
    val minutes = (total % 3600) / 60
    val seconds = total % 60
    return when {
        useNonZeroPadding -> String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds)
        hours > 0 -> String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds)
        else -> String.format(Locale.ROOT, "%d:%02d", minutes, seconds)
    }
}
