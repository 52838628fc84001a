package nu.veldezo.event_core.feature.profile.setup

/**
 * The profile setup flow that the setup pages share through their navigation graph: the one view
 * model that the setup host's pager follows (the notifications page names it from this package).
 */
typealias ProfileSetupViewModel = app.dispatch2.ProfileSetupViewModel
