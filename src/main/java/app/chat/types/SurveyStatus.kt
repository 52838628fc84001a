package app.chat.types

/**
 * Where a chat survey stands: NEW until the required answers are given (then FILLED), SAVED or
 * SEND once submitted, CHANGED or CHANGED_NOT_FILLED while a submitted survey is being edited.
 * Stored by name in the `status` column of `survey`.
 */
enum class SurveyStatus {
    NEW,
    FILLED,
    SAVED,
    SEND,
    CHANGED,
    CHANGED_NOT_FILLED,
}
