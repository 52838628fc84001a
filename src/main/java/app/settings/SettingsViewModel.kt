package app.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Y_2
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsParams
import app.callbacks.ExploreAnalytics
import app.di.handlers.MutableLiveEvent
import app.dispatch.AnalyticsEvent
import app.event.refresh.ProfileRepository
import app.event.ui.ButtonItem
import app.event.ui.HeaderItem
import app.event.ui.ImageItem
import app.event.ui.ListItem
import app.event.ui.LoadingItem
import app.event.ui.NotificationSwitchItem
import app.event.ui.RemoteSwitchItem
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction

/**
 * The settings screen: the rows it lists for the stored profile, the screen each row opens, and
 * the profile settings its switches change on the server.
 */
class SettingsViewModel(
    val profileRepository: ProfileRepository,
    val analytics: ExploreAnalytics,
) : ViewModel() {

    /** True while a setting is being saved. */
    val isLoading = Y_2(false)

    private val profile: LiveData<Profile?> = profileRepository.observeProfile()

    /** The rows of the settings list, rebuilt whenever the stored profile changes. */
    val settingsItems: LiveData<List<ListItem>> = profile.map { buildItems(it) }

    /** The navigation destination a tapped row opens; each is delivered once. */
    val navigationEvent = MutableLiveEvent<Int>(1)

    /** Opens the screen behind the row of [action]; rows the screen handles itself do nothing here. */
    fun handleSettingsItemClick(action: SettingsButtonAction) {
        val destination = when (action) {
            SettingsButtonAction.EDIT_PROFILE, SettingsButtonAction.IMAGE -> R.id.action_settings_to_edit_profile
            SettingsButtonAction.UNITS -> R.id.action_settings_to_units
            SettingsButtonAction.FEATURES -> R.id.action_settings_to_features
            SettingsButtonAction.APPEARANCE -> R.id.action_settings_to_appearance
            SettingsButtonAction.ABOUT -> R.id.action_settings_to_about
            else -> return
        }
        analytics.sender.track(AnalyticsEvent("settings_click_" + action.name.lowercase(), AnalyticsParams()))
        navigationEvent.value = destination
    }

    /**
     * Saves the switch of [action] as [checked] on the server profile. Turning a private account on
     * opens its own screen instead of saving.
     */
    fun handleSettingsAppearanceItemSwitchChanged(action: SettingsSwitchAction, checked: Boolean) {
        if (action == SettingsSwitchAction.PRIVATE_ACCOUNT && checked) {
            navigationEvent.value = R.id.action_settings_to_private_account
            return
        }
        analytics.sender.track(AnalyticsEvent("settings_click_" + action.name.lowercase(), AnalyticsParams(checked)))
        val current = profile.value?.eventSettings
        viewModelScope.launch {
            isLoading.l(true)
            when (action) {
                SettingsSwitchAction.NEWSLETTER -> profileRepository.setNewsletter(checked)
                SettingsSwitchAction.GENERAL_UPDATES ->
                    profileRepository.setNotificationSettings(checked, current?.liveTracking ?: true)
                SettingsSwitchAction.LIVE_TRACKING_UPDATES ->
                    profileRepository.setNotificationSettings(current?.general ?: true, checked)
                SettingsSwitchAction.PRIVATE_ACCOUNT ->
                    profileRepository.updateEventSettings(mapOf("is_private" to false))
            }
            isLoading.l(false)
        }
    }

    /**
     * Without a profile the list offers logging in and registering; with one it shows the picture,
     * the profile and notification settings, and logging out. The app and about sections are
     * always there.
     */
    private fun buildItems(profile: Profile?): List<ListItem> {
        val items = mutableListOf<ListItem>()
        items += HeaderItem(R.string.settings_header_account)
        if (profile == null) {
            items += ButtonItem(SettingsButtonAction.LOG_IN)
            items += ButtonItem(SettingsButtonAction.REGISTER)
        } else {
            val initials = listOf(profile.firstName, profile.lastName)
                .mapNotNull { it.firstOrNull()?.uppercaseChar() }
                .joinToString("")
            items += ImageItem(profile.avatarUrl, initials)
            items += ButtonItem(SettingsButtonAction.EDIT_PROFILE)
            items += HeaderItem(R.string.settings_header_notifications)
            items += RemoteSwitchItem(SettingsSwitchAction.NEWSLETTER, profile.newsletter)
            items += NotificationSwitchItem(SettingsSwitchAction.GENERAL_UPDATES, null, profile.eventSettings?.general ?: true)
            items += NotificationSwitchItem(
                SettingsSwitchAction.LIVE_TRACKING_UPDATES,
                null,
                profile.eventSettings?.liveTracking ?: true,
            )
            items += RemoteSwitchItem(SettingsSwitchAction.PRIVATE_ACCOUNT, profile.isPrivate)
        }
        items += HeaderItem(R.string.settings_header_app)
        items += ButtonItem(SettingsButtonAction.UNITS)
        items += ButtonItem(SettingsButtonAction.FEATURES)
        items += HeaderItem(R.string.settings_header_about)
        items += ButtonItem(SettingsButtonAction.FEEDBACK)
        items += ButtonItem(SettingsButtonAction.ABOUT)
        items += ButtonItem(SettingsButtonAction.PRIVACY_POLICY)
        items += ButtonItem(SettingsButtonAction.TERMS_OF_USE)
        if (profile?.email != null) items += ButtonItem(SettingsButtonAction.LOG_OUT)
        items += LoadingItem.INSTANCE
        return items
    }
}
