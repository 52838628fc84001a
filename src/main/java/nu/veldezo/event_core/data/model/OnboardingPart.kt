package nu.veldezo.event_core.data.model

/**
 * The part of the onboarding a user has reached; JSON carries it as [value].
 */
enum class OnboardingPart(val value: Int) {
    None(0),
    First(1),
    Second(2);

    /**
     * The part that follows this one for [profile], the signed-in user's profile or null without
     * an account; null when the onboarding is complete. Without an account the onboarding starts
     * with the first part (registration) and ends after it; with one, the second part (completing
     * the profile) follows none or the first, and nothing follows the second.
     */
    fun getNextPart(profile: Profile?): OnboardingPart? = when (this) {
        None -> if (profile == null) First else Second
        First -> if (profile == null) null else Second
        Second -> null
    }
}
