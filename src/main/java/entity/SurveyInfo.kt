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
}
