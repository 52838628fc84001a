package datetime

import app.event.ui.PaceFormatter
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Clock times, the current time and durations as the participant texts show them.
 */
object DateTimeUtils {
    /** The time of day of [time] in the device's time zone, in the localized short style (`14:05`). */
    @JvmStatic
    fun formatTime(time: ZonedDateTime): String =
        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(time.withZoneSameInstant(ZoneId.systemDefault()))

    /** The current time in the device's time zone. */
    @JvmStatic
    fun now(): ZonedDateTime = ZonedDateTime.now()

    /** [duration] as [formatter] writes it; [useNonZeroPadding] pads every unit to two digits. */
    @JvmStatic
    fun formatDuration(duration: Duration, formatter: PaceFormatter, useNonZeroPadding: Boolean): String =
        formatter.format(duration, useNonZeroPadding)

    /** Midnight that begins [time]'s day, in its own zone. */
    @JvmStatic
    fun startOfDay(time: ZonedDateTime): ZonedDateTime = time.toLocalDate().atStartOfDay(time.zone)

    /** [time] written with the date-time [pattern]. */
    @JvmStatic
    fun format(pattern: String, time: ZonedDateTime): String = DateTimeFormatter.ofPattern(pattern).format(time)

    /** dispatch: [date] in the locale's date format of [style]. */
    @JvmStatic
    fun format(date: java.time.LocalDate, style: java.time.format.FormatStyle): String =
        DateTimeFormatter.ofLocalizedDate(style).format(date)
}
