package converter

import java.util.Date

/**
 * Room type converters of the chat database: dates are stored as epoch milliseconds.
 */
class Converters {
    companion object {
        /** A NULL column stays null instead of becoming the epoch. */
        @JvmStatic
        fun toDate(value: Long?): Date? = value?.let { Date(it) }

        /** The same reading under the name the generated DAOs use. */
        @JvmStatic
        fun fromTimestamp(value: Long?): Date? = toDate(value)

        /** A date as stored: epoch milliseconds, or NULL for no date. */
        @JvmStatic
        fun dateToTimestamp(date: Date?): Long? = date?.time
    }
}
