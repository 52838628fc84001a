package content

import java.util.Date

/**
 * What a timetable message carries besides its text: the colours of its card ([timetable]) and the
 * read receipts listed in it ([receipts]).
 */
class MessageMetadata(
    val timetable: TimetableStyle?,
    val receipts: List<Receipt>?,
)

/** The colours of a timetable card, each as hex digits (with or without '#'); null for the default. */
class TimetableStyle(
    val backgroundColor: String?,
    val primaryTextColor: String?,
    val secondaryTextColor: String?,
    val dividerColor: String?,
    val iconColor: String?,
    val nameColor: String?,
    val timeColor: String?,
)

/** One line of a timetable card: who ([name]) and when ([date]). */
class Receipt(
    val name: String?,
    val date: Date,
)
