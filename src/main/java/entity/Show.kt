package entity

import java.util.Date

/**
 * A show (an event with its own chat) of a publisher: when and where it takes place, the texts for
 * opting in and out and for invitations, and the colours of its chat messages.
 */
data class Show(
    val id: Long,
    val publisherId: Long,
    val name: String?,
    val eventType: String?,
    val chatNickname: String?,
    val startDateTime: Date?,
    val endDateTime: Date?,
    val displayStartDateTime: Boolean,
    val venue: String?,
    val optInText: String?,
    val optOutText: String?,
    val useServerSms: Boolean,
    val smsInvitationMessage: String?,
    val chatMessageBackgroundColor: String?,
    val chatMessageTextColor: String?,
    val inviteFriendsEnabled: Boolean,
    val publicId: String?,
) {
    /** The show's pictures, as the chat API sends them. */
    var images: List<PublicImage> = emptyList()
}
