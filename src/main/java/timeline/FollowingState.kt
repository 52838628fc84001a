package timeline

import nu.veldezo.event_core.data.model.Profile

/** Who the signed-in user is and which participants they follow, as the timeline shows them. */
data class FollowingState(
    val user: Profile?,
    val followingIds: List<Any?>,
)
