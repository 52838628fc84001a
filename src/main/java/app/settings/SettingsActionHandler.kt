/*
 * Routes settings-screen callbacks to one behaviour, fixed by the kind given to the constructor.
 * Kinds 0 to 3 toggle the loading overlay, submit the adapter's list, store the onboarding part or
 * release the adapter, and any other kind treats the message as a SettingsButtonAction. Button
 * actions start the register or login activity with customization extras, navigate by destination
 * id, log an analytics event before opening a URL, or build and show an AlertDialogBuilder dialog.
 * All state read or written lives on the fragment and on EventState.
 */
package app.settings

import selfie.action.DialogClickHandler
import android.content.Intent
import android.view.View
import app.analytics.AnalyticsParams
import app.auth.CustomizationArgs
import app.auth.UrlOverrideArgs
import app.dispatch.AnalyticsEvent
import app.event.FeedbackMailListener
import app.feature.compose.AlertDialogBuilder
import links.UrlLauncher
import nu.veldezo.event_core.databinding.FragmentSettingsBinding as SettingsBinding
import event.state.EventState
import followers.FollowersDialogClickListener
import navigation.NavigationHelper
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.register.RegisterActivity

/** Callbacks used by [SettingsFragment]; [kind] selects which one this instance handles. */
class SettingsActionHandler(private val fragment: SettingsFragment, private val kind: Int) :
    (Any?) -> Unit {

    /**
     * Since the class is itself a one-argument function, one instance per kind can be handed over
     * as a callback. The cast in each branch is the only check on msg, so a message of the wrong
     * type throws ClassCastException, and in the else branch that covers every kind not listed.
     */
    override fun invoke(msg: Any?) {
        when (kind) {
            0 -> {
                // A null message passes this nullable cast but then fails the !! below.
                val isLoading = msg as Boolean?
                fragment.bindUi.loadingOverlay.visibility =
                    if (isLoading!!) View.VISIBLE else View.GONE
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = msg as List<Nothing>?
                fragment.settingsAdapter?.submitList(list!!)
            }

            2 -> {
                val onboardingPart = msg as OnboardingPart
                fragment.sharedViewModel.onboardingPart.value = onboardingPart
            }

            3 -> {
                // Releases the adapter when the view binding is torn down
                val binding = msg as SettingsBinding
                binding.recyclerView.adapter = null
                // After both references are cleared, kind 1 messages are dropped by the safe call
                // until a new adapter is assigned to the fragment.
                fragment.settingsAdapter = null
            }

            else -> invoke(msg as SettingsButtonAction)
        }
    }

    /**
     * The cast in the public invoke makes Kotlin pick this more specific overload, so that call
     * does not recurse into the Any? version.
     */
    private fun invoke(settingsButtonAction: SettingsButtonAction) {
        // Any action not matched by a branch below falls to the empty else and does nothing.
        when (settingsButtonAction) {
            SettingsButtonAction.REGISTER -> {
                val activity = fragment.requireActivity()
                val event = EventState.filterFlow.value
                // A null filter value counts as not international, so extra_hide_nationality is
                // sent as false.
                val isInternational = event?.isInternational == true
                // LOG_IN builds an identical CustomizationArgs from the same primary colour and
                // the same pair of ids.
                val customization = CustomizationArgs(
                    EventState.primaryColor,
                    intArrayOf(2130771980, 2130771981)
                )
                val urlOverrides = UrlOverrideArgs(
                    EventState.termsUrl,
                    EventState.privacyUrl
                )

                val intent = Intent(activity, RegisterActivity::class.java)
                intent.putExtra("extra_uses_poe_editor", true)
                intent.putExtra("extra_hide_nationality", isInternational)
                intent.putExtra("extra_customization", customization)
                intent.putExtra("extra_url_overrides", urlOverrides)
                // The register intent goes to permissionLauncher, while LOG_IN hands its intent to
                // notificationPermissionLauncher.
                fragment.permissionLauncher.launch(intent)
            }

            SettingsButtonAction.LOG_IN -> {
                val activity = fragment.requireActivity()
                val customization = CustomizationArgs(
                    EventState.primaryColor,
                    intArrayOf(2130771980, 2130771981)
                )
                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtra("extra_customization", customization)
                fragment.notificationPermissionLauncher.launch(intent)
            }

            // Each navigation branch passes a destination resource id together with the fragment's
            // navController to NavigationHelper.
            SettingsButtonAction.UNITS -> NavigationHelper.navigate(2131361982, fragment.navController())

            SettingsButtonAction.FEATURES -> NavigationHelper.navigate(2131361980, fragment.navController())

            SettingsButtonAction.APPEARANCE -> NavigationHelper.navigate(2131361978, fragment.navController())

            SettingsButtonAction.PRIVACY_POLICY -> {
                // The event is logged before openUrl runs, so the click is recorded even if
                // opening the URL throws.
                fragment.analytics.tracker
                    .log(AnalyticsEvent("settings_click_privacy_policy", AnalyticsParams(null, 3)))
                UrlLauncher.openUrl(fragment, EventState.privacyUrl)
            }

            SettingsButtonAction.FEEDBACK -> {
                val emailHelper = fragment.emailHelper
                val context = fragment.requireContext()
                // The profile is read once when the dialog is built, and it may be null;
                // FeedbackMailListener keeps that value, not later changes.
                val profile = fragment.sharedViewModel.profileLiveData.value
                val dialog = AlertDialogBuilder(context)
                dialog.setPositiveButton(
                    2132017522,
                    FeedbackMailListener(emailHelper, context, profile)
                )
                dialog.setNeutralButton(
                    2132017527,
                    FollowersDialogClickListener(emailHelper, 3, context)
                )
                // Only the positive and neutral buttons get listeners; the negative button is
                // given a label alone.
                dialog.setNegativeButton(2132017546)
                dialog.show()
            }

            SettingsButtonAction.TERMS_OF_USE -> {
                fragment.analytics.tracker
                    .log(AnalyticsEvent("settings_click_terms_of_use", AnalyticsParams(null, 3)))
                UrlLauncher.openUrl(fragment, EventState.termsUrl)
            }

            SettingsButtonAction.ABOUT -> NavigationHelper.navigate(2131361977, fragment.navController())

            SettingsButtonAction.EDIT_PROFILE -> NavigationHelper.navigate(2131361979, fragment.navController())

            SettingsButtonAction.LOG_OUT -> {
                val context = fragment.requireContext()
                val dialog = AlertDialogBuilder(context)
                dialog.setTitle(2132018096)
                dialog.setMessage(2132018095)
                // Only the destructive button carries a handler, DialogClickHandler with code 1
                // and the fragment, so dismissing or choosing the negative button runs nothing.
                dialog.setDestructiveButton(2132017607, DialogClickHandler(1, fragment))
                dialog.setNegativeButton(2132017561)
                dialog.show()
            }

            else -> {}
        }
    }
}
