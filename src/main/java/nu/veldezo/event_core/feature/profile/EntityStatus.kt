package nu.veldezo.event_core.feature.profile

/**
 * What the profile page shows about the entity it is about: still loading, or a participant with
 * the website the participant gave, if any. The updates of a participant that the profile lists
 * (started, finished) are participants of this kind.
 */
interface EntityStatus {
    /** The entity is being loaded. */
    object Loading : EntityStatus

    /** The entity is a participant; [website] is the address the participant gave (none by default). */
    interface Participant : EntityStatus {
        val website: String? get() = null
    }
}
