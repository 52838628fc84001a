/*
 * Groups many of the main activity's callbacks into one function type, choosing the behaviour with
 * the caseIndex fixed at construction. Each case casts the incoming value to the one type it
 * expects, so passing the wrong type or a null where none is allowed throws. The cases cover
 * in-app update flows, bottom navigation and participant list updates, navigation actions,
 * profile-based analytics user properties and crash reporting user data, network error dialogs,
 * and launching coroutines for startup state and main changes. Several cases hand work on to other
 * coroutine or callback classes in this package instead of doing it inline.
 */
package app.startup

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import callbacks.EventRefreshCallback
import com.bugsnag.android.Bugsnag
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import destinations.EventOnboardingAction
import destinations.NavigateToAction
import destinations.RegistrationAction
import errors.AuthErrors
import java.time.LocalDate
import java.time.Period
import kotlinx.coroutines.launch
import logging.AppLogger
import mapping.ParticipantMapper
import navigation.NavigationHelper
import notifications.ForecastConditionItem
import notifications.NavigateToDetail
import notifications.NavigateToFixedScreen
import notifications.ProcessAction
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.shared.analytics.Analytics.Provider
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.shared.data.model.NetworkError
import event.state.EventState

class MainActivityCallback(
    private val activity: MainActivity,
    private val caseIndex: Int
) : (Any?) -> Unit {
    /**
     * Every index not matched from 0 to 15, negative numbers included, falls to the else branch,
     * which launches a new update flow.
     */
    override fun invoke(value: Any?) {
        val activity = activity
        when (caseIndex) {
            0 -> { // ResumeUpdateFlow
                val appUpdateInfo = value as AppUpdateInfo
                // Resumes the flow only when a developer-triggered update is already in progress,
                // using the activity's configured update type; any other availability does
                // nothing.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    val options = AppUpdateOptions.newBuilder(activity.appUpdateType).build()
                    activity.appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        activity.resultLauncher,
                        options
                    )
                }
            }
            1 -> { // UpdateBottomNavigation
                activity.updateBottomNavigation(value as Event?)
            }
            2 -> { // UpdateContestantList
                // The list passed in replaces the participants held in the activity's participant
                // list state.
                activity.participantListState.participants.update(value as List<Participant>)
            }
            3 -> {
                // Only the type is checked; true and false both lead to the same navigation, while
                // null or a non-Boolean value throws.
                value as Boolean
                androidx.camera.core.c_2.z(activity.navController, RegistrationAction())
            }
            4 -> {
                value as Boolean
                androidx.camera.core.c_2.z(activity.navController, EventOnboardingAction(false))
            }
            5 -> { // NavigateToRegistrationFlow
                // Only First and Second map to a registration action; any other part gives null
                // and no navigation happens.
                val directions = when (value as OnboardingPart) {
                    OnboardingPart.First -> ActionOnlyNavDirections(R.id.registrationActionFirst)
                    OnboardingPart.Second -> ActionOnlyNavDirections(R.id.registrationActionSecond)
                    else -> null
                }
                if (directions != null) {
                    androidx.camera.core.c_2.z(activity.navController, directions)
                }
            }
            6 -> { // UpdateBottomNavigationForCurrentEvent
                value as Boolean
                // The Boolean is ignored and the event is read from EventState at call time
                // instead.
                activity.updateBottomNavigation(EventState.currentEvent.value)
            }
            7 -> { // ProfileChanged
                val profile = value as Profile?
                val viewModel = activity.viewModel
                val isRaceSelected = EventState.isRaceSelected
                val analytics = viewModel.analytics
                // event_id is written only while a race is selected, so a previous value stays in
                // place when none is selected.
                if (isRaceSelected) {
                    val eventId = EventState.getRaceId().toString()
                    val providers = listOf(Provider.FIREBASE)
                    val tracker = analytics.sender
                    if (providers.contains(Provider.FIREBASE)) {
                        tracker.firebaseAnalytics.setUserProperty("event_id", eventId)
                    }
                }
                // Gives "true" when a profile is present and "false" after sign-out, when the
                // value is null.
                val signedIn = (profile != null).toString()
                val providers = listOf(Provider.FIREBASE)
                val tracker = analytics.sender
                if (providers.contains(Provider.FIREBASE)) {
                    tracker.firebaseAnalytics.setUserProperty("signed_in", signedIn)
                }
                if (profile != null) {
                    val userId = profile.id.toString()
                    val userName = profile.fullName
                    // Crash reports are tagged with the profile's id, email and full name only
                    // when a profile is present; a null profile leaves the existing user
                    // unchanged.
                    Bugsnag.getClient().setUser(userId, profile.email, userName)

                    // Counts whole years only, so someone one day short of their 24th birthday
                    // gets 23; a missing date of birth gives the text "null".
                    val age = profile.dateOfBirth?.let { Period.between(it, LocalDate.now()).years }.toString()
                    val firebaseAnalytics = tracker.firebaseAnalytics
                    if (listOf(Provider.FIREBASE).contains(Provider.FIREBASE)) {
                        firebaseAnalytics.setUserProperty("age", age)
                    }
                    val gender: Gender? = profile.gender
                    // A profile without a gender passes a null key.
                    val genderKey = gender?.key
                    if (listOf(Provider.FIREBASE).contains(Provider.FIREBASE)) {
                        firebaseAnalytics.setUserProperty("gender", genderKey)
                    }
                    if (listOf(Provider.FIREBASE).contains(Provider.FIREBASE)) {
                        firebaseAnalytics.setUserProperty("nationality", profile.nationality)
                    }
                    val isPrivateAccount = profile.isPrivate.toString()
                    if (listOf(Provider.FIREBASE).contains(Provider.FIREBASE)) {
                        firebaseAnalytics.setUserProperty("is_private_account", isPrivateAccount)
                    }
                    val settings: EventSettings? = profile.eventSettings
                    val role: ProfileRole? = settings?.role
                    // Uses the role enum constant's name in lower case, and null when there are no
                    // settings or no role.
                    val eventRole = role?.name?.lowercase()
                    if (listOf(Provider.FIREBASE).contains(Provider.FIREBASE)) {
                        firebaseAnalytics.setUserProperty("event_role", eventRole)
                    }
                    // Missing settings, or a null flag, are reported as "false", here and in the
                    // next two properties.
                    val eventNewsletter = (settings?.newsletter ?: false).toString()
                    if (listOf(Provider.FIREBASE).contains(Provider.FIREBASE)) {
                        firebaseAnalytics.setUserProperty("event_newsletter", eventNewsletter)
                    }
                    val eventGeneralUpdates = (settings?.general ?: false).toString()
                    if (listOf(Provider.FIREBASE).contains(Provider.FIREBASE)) {
                        firebaseAnalytics.setUserProperty("event_general_updates", eventGeneralUpdates)
                    }
                    val eventTrackingUpdates = (settings?.liveTracking ?: false).toString()
                    if (listOf(Provider.FIREBASE).contains(Provider.FIREBASE)) {
                        firebaseAnalytics.setUserProperty("event_tracking_updates", eventTrackingUpdates)
                    }
                }
                // This check runs after the analytics updates, so a refresh starts only while a
                // race is selected, whatever profile arrived.
                if (EventState.isRaceSelected) {
                    activity.viewModel.refreshEvent(EventRefreshCallback(activity))
                }
            }
            8 -> { // OnError
                val error = value as NetworkError
                // Errors that need a login send the user to a fixed destination and show no
                // dialog.
                if (AuthErrors.requiresLogin(error)) {
                    NavigationHelper.navigateTo(2131361902, activity.navController)
                } else {
                    // A null message shows nothing at all.
                    val errorMessage = error.resolveMessage(activity)
                    if (errorMessage != null) {
                        // The message may name a string resource, written with dots instead of underscores
                        val translated = try {
                            // A message such as a.b.c is looked up as the string resource a_b_c.
                            val resourceName = errorMessage.replace(".", "_")
                            // getIdentifier returns 0 when no such resource exists, and
                            // getString(0) throws, so unknown names land in the catch block.
                            activity.getString(activity.resources.getIdentifier(resourceName, "string", activity.packageName))
                        } catch (e: Exception) {
                            AppLogger.instance.error("Error resolving message as resource: $errorMessage")
                            null
                        }

                        val errorDialog = activity.errorDialog
                        // Falls back to the raw message when no matching string resource was
                        // found.
                        errorDialog.setMessage(translated ?: errorMessage)
                        errorDialog.show()
                    }
                }
            }
            9 -> { // Finish
                value as Boolean
                // Finishes the activity whether the Boolean is true or false.
                activity.finish()
            }
            10 -> { // NavigateToNotificationAction
                // A notification action of any other subtype matches no branch and is ignored.
                when (val action = value as NotificationAction) {
                    is NavigateToDetail -> {
                        androidx.camera.core.c_2.z(
                            activity.navController,
                            ParticipantMapper.createDirections(4, action.firstId, action.secondId)
                        )
                    }
                    is ProcessAction -> {
                        val viewModel = activity.viewModel
                        // The coroutine runs on the view model's scope with the action's id, so it
                        // is not tied to this callback.
                        viewModel.viewModelScope.launch(block = NotificationActionCoroutine(viewModel, action.id))
                    }
                    is NavigateToFixedScreen -> {
                        NavigationHelper.navigateTo(2131361917, activity.navController)
                    }
                    is ForecastConditionItem -> {
                        androidx.camera.core.c_2.z(activity.navController, NavigateToAction(action.id))
                    }
                }
            }
            11 -> { // NavigateToParticipant
                val participant = value as Participant
                androidx.camera.core.c_2.z(activity.navController, participant.detailDirections())
            }
            12 -> { // HandleMainChange
                // Passes the nullable Boolean on unchanged to MainChangeCoroutine, which runs on
                // the activity's lifecycle scope.
                activity.lifecycleScope.launch(block = MainChangeCoroutine(activity, value as Boolean?))
            }
            13 -> { // CheckReviewDelegate
                val participants = value as List<Participant>
                // any stops at the first participant with a non-null result; an empty list gives
                // false.
                if (participants.any { it.result != null }) {
                    activity.inAppReviewDelegate
                }
            }
            14 -> { // SetBottomNavVisibility
                val view = value as FrameLayout
                // The given container is hidden with GONE whenever the activity reports that the
                // bottom navigation is not visible.
                view.visibility = if (!activity.isBottomNavVisible()) View.GONE else View.VISIBLE
            }
            15 -> { // HandleStartupState
                val state = value as StartupState
                // Hands the startup state to RepeatOnLifecycleCoroutine together with the STARTED
                // state and the activity, on the activity's lifecycle scope.
                activity.lifecycleScope.launch(
                    block = RepeatOnLifecycleCoroutine(activity, Lifecycle.State.STARTED, activity, state)
                )
            }
            else -> { // LaunchUpdateFlow
                val appUpdateInfo = value as AppUpdateInfo
                val isUpdateAvailable = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE

                val appUpdateMode = activity.appUpdateType
                // Only FLEXIBLE and IMMEDIATE are checked against what the update info allows; any
                // other type counts as not allowed.
                val isUpdateAllowed = when (appUpdateMode) {
                    AppUpdateType.FLEXIBLE -> appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build())
                    AppUpdateType.IMMEDIATE -> appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())
                    else -> false
                }

                // Both conditions are needed; an available update whose type is not allowed starts
                // no flow.
                if (isUpdateAvailable && isUpdateAllowed) {
                    val options = AppUpdateOptions.newBuilder(appUpdateMode).build()
                    activity.appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        activity.resultLauncher,
                        options
                    )
                }
            }
        }
    }
}
