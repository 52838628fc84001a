package entity

/**
 * One option of a multiple-choice survey question: the value stored when it is picked and the
 * name shown for it.
 */
data class SurveyOption(
    val uuid: String?,
    val surveyQuestionId: Long,
    val value: String?,
    val name: String?,
    val sortOrder: Int,
)
