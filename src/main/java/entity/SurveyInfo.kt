package entity

import app.chat.types.SurveyStatus
import java.util.Date

/**
 * One row of `survey`: the survey attached to a chat message, its texts and button labels, and
 * where the user stands with it ([status], [saveDate], [sendDate]).
 */
class SurveyInfo(
    val chatMessageUuid: String?,
    val id: Long,
    val showId: Long,
    val hasHeaderImage: Boolean,
    val name: String?,
    val body: String?,
    val sendButtonText: String?,
    val cancelButtonText: String?,
    val editButtonText: String?,
    val recoverButtonText: String?,
    val thankYouMessage: String?,
    val showSubmitButton: Boolean,
    val canEdit: Boolean,
) {
    var status: SurveyStatus = SurveyStatus.NEW
    var saveDate: Date? = null
    var sendDate: Date? = null

    /** Whether the survey shows its header image. */
    val hasImage: Boolean get() = hasHeaderImage

    /** The survey's title; empty when it has none. */
    val title: String get() = name ?: ""

    /** The survey's text under the title; empty when it has none. */
    val description: String get() = body ?: ""

    /** The label of the button that undoes a change; empty for the app's own label. */
    val recoverLabel: String get() = recoverButtonText ?: ""

    /** The label of the send button; empty for the app's own label. */
    val sendLabel: String get() = sendButtonText ?: ""

    /** The label of the button that reopens a sent survey; empty for the app's own label. */
    val changeLabel: String get() = editButtonText ?: ""

    /** Whether a sent survey may be changed. */
    val canChange: Boolean get() = canEdit
}
