package app.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Y_2
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import network.ApiResponse
import analytics.Analytics
import app.analytics.AnalyticsParams
import app.dispatch.AnalyticsEvent
import app.event.refresh.ProfileRepository
import app.event.refresh.SettingsRepository
import app.event.ui.IconToggleItem
import app.event.ui.SwitchNotification
import nu.veldezo.event_core.data.model.Profile
import app.event.ui.Button
import app.event.ui.HeaderItem
import app.event.ui.ListItem
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction

/**
 * The settings screen's state: its rows, whether a setting is being saved, and the screens a row
 * opens; row taps and switch changes are sent to [analytics], and the settings are saved through
 * [profileRepository] or, for a device with an identifier, [settingsRepository].
 */
class SettingsViewModel(
    val analytics: Analytics,
    val profileRepository: ProfileRepository,
    val settingsRepository: SettingsRepository,
) : ViewModel() {

    /** The stored profile; null while none is stored (signed out). */
    val profileLiveData: LiveData<Profile?> = profileRepository.observeProfile()

    /** True while a setting is being saved. */
    val isLoading = Y_2(false)

    /**
     * The rows of the settings list: the sections with the screens each row opens, and, once a
     * profile is stored, the switches of its event settings with their stored state.
     */
    val settingsItems: LiveData<List<ListItem>> = profileLiveData.map { profile ->
        val settings = profile?.eventSettings
        listOfNotNull(
            HeaderItem(R.string.settings_header_account),
            if (profile == null) Button(null, SettingsButtonAction.REGISTER) else null,
            if (profile == null) Button(null, SettingsButtonAction.LOG_IN) else null,
            profile?.let { Button(null, SettingsButtonAction.EDIT_PROFILE) },
            profile?.let { IconToggleItem(R.drawable.ic_notifcation_bell, SettingsSwitchAction.PRIVATE_ACCOUNT, it.isPrivate) },
            profile?.let { HeaderItem(R.string.settings_header_notifications) },
            profile?.let { IconToggleItem(R.drawable.ic_notifcation_bell, SettingsSwitchAction.NEWSLETTER, settings?.newsletter ?: false) },
            profile?.let { SwitchNotification(notificationChannelId = "general", currentValue = settings?.general ?: false, action = SettingsSwitchAction.GENERAL_UPDATES) },
            profile?.let { SwitchNotification(notificationChannelId = "live_tracking", currentValue = settings?.liveTracking ?: false, action = SettingsSwitchAction.LIVE_TRACKING_UPDATES) },
            HeaderItem(R.string.settings_header_app),
            Button(null, SettingsButtonAction.APPEARANCE),
            Button(null, SettingsButtonAction.UNITS),
            Button(null, SettingsButtonAction.FEATURES),
            HeaderItem(R.string.settings_header_about),
            Button(null, SettingsButtonAction.ABOUT),
            Button(null, SettingsButtonAction.FEEDBACK),
            Button(null, SettingsButtonAction.PRIVACY_POLICY),
            Button(null, SettingsButtonAction.TERMS_OF_USE),
            profile?.let { Button(null, SettingsButtonAction.LOG_OUT) },
        )
    }

    private val mutableNavigationEvent = app.di.handlers.MutableLiveEvent<Int>(1)

    /** The navigation action (its resource id) of the screen a row asks to open; each is delivered once. */
    val navigationEvent: LiveData<Int> = mutableNavigationEvent

    private val mutableButtonAction = app.di.handlers.MutableLiveEvent<SettingsButtonAction>(1)

    /** A tapped row that opens no screen of the settings graph (register, log in, feedback, links, log out); each is delivered once. */
    val buttonAction: LiveData<SettingsButtonAction> = mutableButtonAction

    /** The onboarding part that the user is at, once known. */
    val onboardingPart = androidx.lifecycle.MutableLiveData<nu.veldezo.event_core.data.model.OnboardingPart?>()

    /**
     * A tapped button row: it is tracked, and a row that stands for a screen of the settings graph
     * opens it; any other goes to [buttonAction].
     */
    fun handleSettingsItemClick(action: SettingsButtonAction) {
        analytics.tracker.track(AnalyticsEvent("settings_click_" + action.name.lowercase(), AnalyticsParams()))
        val destination = when (action) {
            SettingsButtonAction.EDIT_PROFILE -> R.id.action_settings_to_edit_profile
            SettingsButtonAction.APPEARANCE -> R.id.action_settings_to_appearance
            SettingsButtonAction.UNITS -> R.id.action_settings_to_units
            SettingsButtonAction.FEATURES -> R.id.action_settings_to_features
            SettingsButtonAction.ABOUT -> R.id.action_settings_to_about
            else -> null
        }
        if (destination != null) mutableNavigationEvent.value = destination else mutableButtonAction.value = action
    }

    /**
     * A switch row turned to [checked]: it is tracked and the setting is saved; turning the
     * private account on opens its screen, where the change is made.
     */
    fun handleSettingsAppearanceItemSwitchChanged(action: SettingsSwitchAction, checked: Boolean) {
        analytics.tracker.track(AnalyticsEvent("settings_click_" + action.name.lowercase(), AnalyticsParams(name = checked)))
        when (action) {
            SettingsSwitchAction.NEWSLETTER -> viewModelScope.launch(block = UpdateNewsletterSetting(this, checked, null))
            SettingsSwitchAction.GENERAL_UPDATES -> viewModelScope.launch(block = GeneralUpdatesSync(this, checked))
            SettingsSwitchAction.LIVE_TRACKING_UPDATES -> viewModelScope.launch(block = LiveTrackingSync(this, checked))
            SettingsSwitchAction.PRIVATE_ACCOUNT ->
                if (checked) mutableNavigationEvent.value = R.id.action_settings_to_private_account
                else viewModelScope.launch(block = PrivacySync(this))
        }
    }

    companion object {
        /**
         * Keeps what a settings update answered: a profile is stored as it is (event settings are
         * kept in the stored profile by SettingsRepository itself). A failed update leaves the
         * stored profile as it was.
         */
        suspend fun handleResult(viewModel: SettingsViewModel, result: ApiResponse<Any?>) {
            (result.data as? Profile)?.let { viewModel.profileRepository.updateProfile(it, false) }
        }
    }
}
