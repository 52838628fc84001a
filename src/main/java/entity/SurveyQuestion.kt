package entity

import app.chat.types.SurveyQuestionType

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
    val type: SurveyQuestionType get() = SurveyQuestionType.of(questionType)

    /** The stored type name, as logged for a type this app does not know. */
    val typeValue: String? get() = questionType

    /** The question's title; empty when it has none. */
    val title: String get() = name ?: ""

    /** The hint shown in an empty text field. */
    val prompt: String? get() = description

    /** The lowest number (slider) or the fewest options (choice) that answer the question. */
    val min: Int get() = minimumValue

    /** The highest number (slider) or the most options (choice) that can be picked. */
    val max: Int get() = maximumValue

    /** The value a slider starts at when nothing is answered yet. */
    val defaultValue: Int? get() = valueInt
}
