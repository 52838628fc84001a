package dates

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Date and time texts of list rows.
 */
object DateTimeUtils {
    /** The date of [time] in the device's time zone, in the localized [style]. */
    fun format(time: ZonedDateTime, style: FormatStyle): String =
        DateTimeFormatter.ofLocalizedDate(style).format(time.withZoneSameInstant(ZoneId.systemDefault()))
}
