package entity

/**
 * The publisher behind one or more shows, with the link to its privacy statement.
 */
data class Publisher(
    val id: Long,
    val uuid: String?,
    val name: String?,
    val privacyUrl: String?,
)
