package entity

/**
 * The answer given in a chat to one survey question: a number, a text, or both. An id of 0 lets
 * the database generate one.
 */
data class SurveyAnswer(
    val id: Long,
    val surveyQuestionId: Long,
    val chatId: Long,
    val valueInt: Int?,
    val valueString: String?,
) {
    /** The text value of the answer: the picked option's value or the typed text. */
    val value: String? get() = valueString
}
