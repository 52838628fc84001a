package types

/**
 * What a chat message holds, read from the `type` column of `chat_message` by name. The order is
 * fixed: the detail sheet and the bubble colours pick their behaviour by ordinal.
 */
enum class MessageKind {
    TEXT,
    IMAGE,
    VIDEO,
    WEB_PAGE,
    TICKET,
    SHOP_PRODUCT,
    INFO,
    SURVEY,
    PURCHASE,
    TIMETABLE,
    ANNOUNCEMENT,
    UNKNOWN;

    companion object {
        /** The kind stored as [name] (case-insensitive); an unknown or missing name gives [UNKNOWN]. */
        @JvmStatic
        fun of(name: String?): MessageKind =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: UNKNOWN
    }
}
