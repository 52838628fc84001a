/*
 * Holds one statistic as display strings, a value and description, with an integer id.
 */
package app.event.ui

data class ParticipantStatsItem(
    val id: Int,
    val value: String,
    val description: String,
)
