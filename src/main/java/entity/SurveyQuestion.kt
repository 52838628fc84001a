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
) {
    /** How the question is answered, from [questionType]. */
    val type: app.chat.types.SurveyQuestionType get() = app.chat.types.SurveyQuestionType.of(questionType)
    val typeValue: String? get() = questionType
    val title: String? get() = name
    val prompt: String? get() = description
    val min: Int get() = minimumValue
    val max: Int get() = maximumValue

    /** The value a slider starts at when the user has not answered yet. */
    val defaultValue: Int? get() = valueInt
}
