package app.profile

import nu.veldezo.event_core.data.model.Profile

/**
 * What a profile check found: the profile as the server sent it, and whether its onboarding is
 * finished ([OnboardingFinished]) or not ([OnboardingNoPart]).
 */
sealed class ProfileResult(val profile: Profile)

/** The profile has not finished onboarding. */
class OnboardingNoPart(profile: Profile) : ProfileResult(profile)

/** The profile has gone through every onboarding part. */
class OnboardingFinished(profile: Profile) : ProfileResult(profile)
