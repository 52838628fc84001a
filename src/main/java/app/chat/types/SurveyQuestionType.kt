package app.chat.types

/**
 * How a survey question is answered, read from its `questionType` by name: a free text field, one
 * or more pill buttons, a slider between the question's minimum and maximum, or a selector shown in
 * the message's detail view.
 */
enum class SurveyQuestionType {
    TEXT_FIELD,
    SINGLE_CHOICE,
    SLIDER,
    DETAIL_VIEW_SELECTOR,
    UNKNOWN;

    companion object {
        /** The type stored as [name] (case-insensitive); an unknown or missing name gives [UNKNOWN]. */
        @JvmStatic
        fun of(name: String?): SurveyQuestionType =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: UNKNOWN
    }
}
