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
     * [profile] there is no onboarding to lead to.
     */
    fun getNextPart(profile: Profile?): OnboardingPart? {
        if (profile == null) return null
        return when (this) {
            None -> First
            First -> Second
            Second -> null
        }
    }
}
