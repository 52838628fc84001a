package participants

/** Turns a person's name into what an avatar without a picture shows. */
object ParticipantMapper {
    /** The first letters of the first and last word of [name], upper-cased; empty for no name. */
    @JvmStatic
    fun initialsOf(name: String?): String {
        val words = name?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() } ?: return ""
        if (words.isEmpty()) return ""
        val first = words.first().first()
        val last = if (words.size > 1) words.last().first().toString() else ""
        return (first + last).uppercase()
    }
}
