package nu.veldezo.event_core.data.model

/**
 * The part of the onboarding a user has reached; JSON carries it as [value].
 */
enum class OnboardingPart(val value: Int) {
    None(0),
    First(1),
    Second(2)
}
