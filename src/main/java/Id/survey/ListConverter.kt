package Id.survey

/**
 * Column converter of the chat database for string lists: a list is stored as one JSON array
 * string. [kind] is the slot the owning DAO registered it under.
 */
class ListConverter(val kind: Int) {
    private val adapter = core.CoreModule.moshi.adapter<List<String>>(
        com.squareup.moshi.Types.newParameterizedType(List::class.java, String::class.java)
    )

    /** Rebuilds the list from its stored JSON; a NULL column stays null. */
    fun fromString(value: String?): List<String>? = value?.let { adapter.fromJson(it) }

    /** The JSON array stored for [list]; a null list is stored as NULL. */
    fun toString(list: List<String>?): String? = list?.let { adapter.toJson(it) }
}
