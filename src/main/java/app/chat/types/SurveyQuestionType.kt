package app.chat.types

/**
 * How a chat survey question is answered, from the `questionType` column of `survey_question`:
 * a free text field, one or more choice buttons, a slider over a number range, or a selector that
 * opens the message's detail sheet (the chat API's TEXT and BUTTONS are the text field and the
 * choice buttons). A type this app does not know is [UNKNOWN].
 */
enum class SurveyQuestionType {
    TEXT_FIELD,
    SINGLE_CHOICE,
    SLIDER,
    DETAIL_VIEW_SELECTOR,
    UNKNOWN;

    companion object {
        /** The type stored under [name], or [UNKNOWN] for null or a name this app does not know. */
        fun of(name: String?): SurveyQuestionType = when {
            // The chat API names a text field TEXT and choice buttons BUTTONS.
            name.equals("TEXT", ignoreCase = true) -> TEXT_FIELD
            name.equals("BUTTONS", ignoreCase = true) -> SINGLE_CHOICE
            else -> values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
