package nu.veldezo.event_core.feature.profile

/**
 * What the profile page shows about the entity it is about: still loading, or a participant with
 * the website the participant gave, if any.
 */
sealed class EntityStatus {
    /** The entity is being loaded. */
    object Loading : EntityStatus()

    /** The entity is a participant; [website] is the address the participant gave. */
    data class Participant(val website: String?) : EntityStatus()
}
