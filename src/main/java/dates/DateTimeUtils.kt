package dates

import android.content.Context
import android.text.format.DateUtils
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Date and time texts of list rows.
 */
object DateTimeUtils {
    /** How long ago [time] was, as "5 minutes ago" or "yesterday", in the language of [context]. */
    fun formatRelative(time: ZonedDateTime, context: Context): CharSequence =
        DateUtils.getRelativeTimeSpanString(context, time.toInstant().toEpochMilli())

    /** The date of [time] in the device's time zone, in the medium localized style. */
    fun formatDate(time: ZonedDateTime): String =
        DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(time.withZoneSameInstant(ZoneId.systemDefault()))

    /** The date of [time] in the device's time zone, in the localized [style]. */
    fun format(time: ZonedDateTime, style: FormatStyle): String =
        DateTimeFormatter.ofLocalizedDate(style).format(time.withZoneSameInstant(ZoneId.systemDefault()))

    /** [time] written with the date-time [pattern], as it stands (its own zone). */
    fun format(pattern: String, time: ZonedDateTime): String =
        DateTimeFormatter.ofPattern(pattern).format(time)
}
