package model

/**
 * A question of a chat survey: its [name] and its answer [type].
 */
data class SurveyQuestion(
    val name: String,
    val type: String,
)
