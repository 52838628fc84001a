package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/**
 * Where the user stands in following a participant: not following, a follow request waiting for
 * the participant's approval (private profiles), following, or a request the participant turned
 * down.
 */
enum class FollowState {
    @Json(name = "none")
    NONE,

    @Json(name = "requested")
    REQUESTED,

    @Json(name = "follow")
    FOLLOW,

    @Json(name = "rejected")
    REJECTED,
}
