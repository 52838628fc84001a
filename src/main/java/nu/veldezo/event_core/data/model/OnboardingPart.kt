package nu.veldezo.event_core.data.model

/**
 * The part of the onboarding a user has reached; JSON carries it as [value].
 */
enum class OnboardingPart(val value: Int) {
    None(0),
    First(1),
    Second(2);

    /**
     * The part that follows this one, or null when onboarding is done. Without a stored
     * [profile] the user has not registered yet, so onboarding starts at its first part.
     */
    fun getNextPart(profile: Profile?): OnboardingPart? {
        if (profile == null) return First
        return when (this) {
            None -> First
            First -> Second
            Second -> null
        }
    }
}
