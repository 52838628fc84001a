package app.profile

import nu.veldezo.event_core.data.model.Profile

/** The profile as saved with the second part of onboarding. */
class OnboardingSecondPart(val profile: Profile)
