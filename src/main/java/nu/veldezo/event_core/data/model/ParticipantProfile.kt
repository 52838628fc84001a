package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/**
 * The public profile a participant is linked to.
 */
data class ParticipantProfile(
    val id: Long,
    @Json(name = "avatar_url") val avatarUrl: String?,
) {
    /** The id of the user this profile belongs to. */
    val userId: Long
        get() = id

    /** Where the profile's image is. */
    val imageUrl: String?
        get() = avatarUrl

    /** tracking: whether the profile is public; the server links only public profiles to participants. */
    val isPublic: Boolean
        get() = true

    /** plus: the profile's avatar, where it is. */
    val avatar: String?
        get() = avatarUrl
}
