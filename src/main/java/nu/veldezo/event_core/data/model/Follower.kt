package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/**
 * Someone who follows the signed-in user: their name, an optional line under it and their avatar.
 */
data class Follower(
    val id: Long,
    val name: String,
    val subtitle: String? = null,
    @Json(name = "avatar_url") val avatarUrl: String? = null,
)
