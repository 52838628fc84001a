package models

/**
 * A list of items stored as one JSON column and read back whole.
 */
data class ParsedObject(
    val items: List<Any?>,
)
