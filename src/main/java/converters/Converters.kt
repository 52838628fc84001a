package converters

import image.ImageKey
import java.util.Date

/**
 * The type converters that the chat database hands to its DAOs and adapters: an image key is
 * stored as its type and id joined by ':', a date as epoch milliseconds. The image DAO and the
 * image repository reach the same conversions under their own names.
 */
class Converters {
    companion object {
        /** The stored text of [key], or null for no key. */
        @JvmStatic
        fun fromImageKey(key: ImageKey?): String? = key?.let { "${it.type}:${it.id}" }

        /** The key stored as [value] (split at its first ':'), or null for a NULL column. */
        @JvmStatic
        fun toImageKey(value: String?): ImageKey? = value?.let {
            ImageKey(it.substringBefore(':'), it.substringAfter(':', ""))
        }

        /** A NULL column stays null instead of becoming the epoch. */
        @JvmStatic
        fun toDate(value: Long?): Date? = value?.let { Date(it) }

        @JvmStatic
        fun imageKeyToString(key: ImageKey?): String? = fromImageKey(key)

        @JvmStatic
        fun stringToImageKey(value: String?): ImageKey? = toImageKey(value)

        @JvmStatic
        fun timestampToDate(value: Long?): Date? = toDate(value)

        /** The date stored as [value], or null for a NULL column; the queue DAO's name for it. */
        @JvmStatic
        fun fromTimestamp(value: Long?): Date? = toDate(value)

        /** The epoch milliseconds [date] is stored as, or null for no date. */
        @JvmStatic
        fun dateToTimestamp(date: Date?): Long? = date?.time
    }
}
