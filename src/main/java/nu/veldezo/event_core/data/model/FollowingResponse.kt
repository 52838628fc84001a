package nu.veldezo.event_core.data.model

/** The participants a user follows, as the event API lists them (FollowingRefresh). */
data class FollowingResponse(val followers: List<Participant>)
