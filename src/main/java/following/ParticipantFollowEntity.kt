package following

/**
 * Whether the participant with [id] is followed; written over the `is_following` column of that
 * participant's row.
 */
data class ParticipantFollowEntity(
    val id: Long,
    val isFollowing: Boolean,
)
