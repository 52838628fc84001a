/*
 * Picks the next onboarding step from profile settings, falling back to event settings, then None.
 * When no step remains, it runs timeline setup instead.
 */
package timeline

import nu.veldezo.event_core.data.model.OnboardingPart

suspend fun nextOnboardingPart(viewModel: EventViewModel, timelineSetup: TimelineSetupTask, onNextPart: (OnboardingPart) -> Unit) {
    val profile = viewModel.profileRepository.getProfile()
    val settings = profile?.eventSettings ?: viewModel.eventRepository.getEventDetails()?.settings
    val nextPart = (settings?.onboardingPart ?: OnboardingPart.None).getNextPart(profile)
    if (nextPart == null) {
        timelineSetup()
    } else {
        onNextPart(nextPart)
    }
}
