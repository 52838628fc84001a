/*
 * Builds the settings screens' view models: a key found in SETTINGS_VIEW_MODEL_KEYS is routed to
 * buildSettingsViewModel, which matches the class name again and builds the view model from the
 * app component's providers. Each provided value is cast to the type its constructor takes. The
 * list and the when must name the same classes, since any other key throws
 * IllegalArgumentException. No branch takes saved state. provider21 and provider63 supply the
 * ProfileRepository and SettingsRepository that several branches share.
 */
package j6

import analytics.Analytics
import androidx.lifecycle.ViewModel
import app.analytics.FirebaseTracker
import app.di2.AppComponent
import app.event.refresh.ProfileRepository
import app.event.refresh.SettingsRepository
import app.settings.SettingsViewModel

/** The view models of the settings screens that the view-model component builds from the app component's bindings. */
internal val SETTINGS_VIEW_MODEL_KEYS: List<String> = listOf(
    SettingsViewModel::class.java.name,
    nu.veldezo.event_core.feature.settings.pincode.PinCodeViewModel::class.java.name,
    app.settings.editprofile.ProfileViewModel::class.java.name,
    startnumber.StartNumberViewModel::class.java.name,
    app.screens.OnboardingViewModel::class.java.name,
)

/** Builds the settings view model whose class name is [key]. */
internal fun buildSettingsViewModel(appComponent: AppComponent, key: String): ViewModel = when (key) {
    // Wraps the Firebase tracker in Analytics and takes both repositories; any cast throws
    // ClassCastException if its provider yields another type.
    SettingsViewModel::class.java.name -> SettingsViewModel(
        Analytics(appComponent.firebaseTrackerProvider.get() as FirebaseTracker),
        appComponent.provider21.get() as ProfileRepository,
        appComponent.provider63.get() as SettingsRepository,
    )
    // Needs only the profile repository from provider21.
    nu.veldezo.event_core.feature.settings.pincode.PinCodeViewModel::class.java.name ->
        nu.veldezo.event_core.feature.settings.pincode.PinCodeViewModel(appComponent.provider21.get() as ProfileRepository)
    // A new RoleSelectionTracker is made for each view model built here, over the provided
    // tracker.
    app.settings.editprofile.ProfileViewModel::class.java.name -> app.settings.editprofile.ProfileViewModel(
        appComponent.provider21.get() as ProfileRepository,
        app.following.RoleSelectionTracker(appComponent.firebaseTrackerProvider.get() as FirebaseTracker),
    )
    startnumber.StartNumberViewModel::class.java.name ->
        startnumber.StartNumberViewModel(appComponent.provider21.get() as ProfileRepository)
    // This is app.screens.OnboardingViewModel, so its key differs from the onboarding view model's
    // key in the home's list.
    app.screens.OnboardingViewModel::class.java.name ->
        app.screens.OnboardingViewModel(appComponent.provider63.get() as SettingsRepository)
    else -> throw IllegalArgumentException("No settings view model bound under $key")
}
