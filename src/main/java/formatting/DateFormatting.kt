package formatting

import android.content.Context
import android.text.format.DateUtils
import java.time.ZonedDateTime

/**
 * The date in the device's locale and date format, without the time, as lists show it.
 */
fun ZonedDateTime.asString(context: Context): String =
    DateUtils.formatDateTime(context, toInstant().toEpochMilli(), DateUtils.FORMAT_SHOW_DATE)
