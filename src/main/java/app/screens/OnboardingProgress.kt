package app.screens

/** Marks the start of the onboarding's request: the screen shows that it is loading. */
fun OnboardingViewModel.prepare() = startLoading()

/** Marks the end of the onboarding's request, whatever its outcome. */
fun OnboardingViewModel.finish() = stopLoading()
