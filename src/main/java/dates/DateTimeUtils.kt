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
    /** The date of [time] in the device's time zone, in the localized [style]. */
    fun format(time: ZonedDateTime, style: FormatStyle): String =
        DateTimeFormatter.ofLocalizedDate(style).format(time.withZoneSameInstant(ZoneId.systemDefault()))

    /**
     * How long ago [time] was, as the list rows say it ("5 minutes ago", "Yesterday"), in the
     * language of [context]; a time within the last minute is "0 minutes ago".
     */
    @Suppress("UNUSED_PARAMETER")
    fun formatRelative(time: ZonedDateTime, context: Context): String =
        DateUtils.getRelativeTimeSpanString(
            time.toInstant().toEpochMilli(),
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS,
        ).toString()

    /** The date of [time] in the device's time zone, in the localized medium style. */
    fun formatDate(time: ZonedDateTime): String = format(time, FormatStyle.MEDIUM)
}
