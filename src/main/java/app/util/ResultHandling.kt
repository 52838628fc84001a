package app.util

import java.time.Duration
import java.util.Locale
import network.ApiResponse

/** plus: the data of an API answer; a failed one is logged and gives null. */
fun <T> ApiResponse<T>.handleResult(): T? {
    if (error != null) logging.AppLogger.error("API call failed: $error")
    return data
}

/**
 * plus: [duration] as a clock time; hours only when [showHours] (`1:02:03`), minutes two digits
 * when [padMinutes] (`04:05`), followed by [suffix] when given.
 */
fun formatDuration(duration: Duration, showHours: Boolean, padMinutes: Boolean, suffix: String?): String {
    val total = duration.abs().seconds
    val text = when {
        showHours -> String.format(Locale.ROOT, "%d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60)
        padMinutes -> String.format(Locale.ROOT, "%02d:%02d", total / 60, total % 60)
        else -> String.format(Locale.ROOT, "%d:%02d", total / 60, total % 60)
    }
    return if (suffix != null) "$text $suffix" else text
}
