package model

/**
 * A chat of a show; analytics report the size of its group of [participants] (their user ids).
 */
data class Chat(
    val participants: List<String>,
)
