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
) {
    /** The question this option belongs to. */
    val questionId: Long get() = surveyQuestionId

    /** The text on the option's button; empty when it has none. */
    val label: String get() = name ?: ""

    /** The value stored as the answer when this option is picked. */
    val id: String? get() = value

    /** The value stored as the answer when this option is picked (as the detail sheet reports it). */
    val option: String? get() = value
}
