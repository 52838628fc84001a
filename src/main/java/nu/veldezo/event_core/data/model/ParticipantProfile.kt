package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/**
 * The public profile a participant is linked to.
 */
data class ParticipantProfile(
    val id: Long,
    @Json(name = "avatar_url") val avatarUrl: String?,
    @Json(name = "is_private") val isPrivate: Boolean = false,
) {
    /** The id of the user this profile belongs to. */
    val userId: Long
        get() = id

    /** Where the profile's image is. */
    val imageUrl: String?
        get() = avatarUrl

    /** tracking: whether the profile is public (not private, as the profile's own is_private says). */
    val isPublic: Boolean
        get() = !isPrivate

    /** plus: the profile's avatar, where it is. */
    val avatar: String?
        get() = avatarUrl
}
