package typeconverter

import java.util.Date

/**
 * Room type converters of the app user table: dates are stored as epoch milliseconds.
 */
class Converters {
    companion object {
        /** A NULL column stays null instead of becoming the epoch. */
        @JvmStatic
        fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }
    }
}
