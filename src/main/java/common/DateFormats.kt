package common

import java.text.SimpleDateFormat
import java.util.Locale

/** The formats chat rows show message times in: time only, date and time, date with year and time. */
object DateFormats {
    @JvmField
    val TIME_FORMAT = SimpleDateFormat("HH:mm", Locale.getDefault())

    @JvmField
    val DATE_TIME_FORMAT = SimpleDateFormat("d MMM HH:mm", Locale.getDefault())

    @JvmField
    val DATE_YEAR_TIME_FORMAT = SimpleDateFormat("d MMM yyyy HH:mm", Locale.getDefault())
}
