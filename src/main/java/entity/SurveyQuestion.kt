package entity

/**
 * One question of a survey. [minimumValue], [maximumValue] and [maximumLength] bound the answer
 * for number and text questions; [valueInt] and [valueString] hold the current answer, if any.
 */
data class SurveyQuestion(
    val id: Long,
    val surveyId: Long,
    val name: String?,
    val description: String?,
    val questionType: String?,
    val minimumValue: Int,
    val maximumValue: Int,
    val maximumLength: Int,
    val valueInt: Int?,
    val valueString: String?,
)
