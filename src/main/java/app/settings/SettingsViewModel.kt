package app.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Y_2
import analytics.Analytics
import app.analytics.AnalyticsParams
import app.dispatch.AnalyticsEvent
import app.event.refresh.ProfileRepository
import app.event.ui.Button
import app.event.ui.HeaderItem
import app.event.ui.ListItem
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction

/**
 * The settings screen's state: its rows, whether a setting is being saved, and the screens a row
 * opens; row taps and switch changes are sent to [analytics], and the settings are saved through
 * [profileRepository].
 */
class SettingsViewModel(
    val analytics: Analytics,
    val profileRepository: ProfileRepository,
) : ViewModel() {

    /** True while a setting is being saved. */
    val isLoading = Y_2(false)

    /** The rows of the settings list: the sections with the screens each row opens. */
    val settingsItems: LiveData<List<ListItem>> = MutableLiveData(
        listOf(
            HeaderItem(R.string.settings_header_account),
            Button(null, SettingsButtonAction.EDIT_PROFILE),
            HeaderItem(R.string.settings_header_app),
            Button(null, SettingsButtonAction.APPEARANCE),
            Button(null, SettingsButtonAction.UNITS),
            Button(null, SettingsButtonAction.FEATURES),
            HeaderItem(R.string.settings_header_about),
            Button(null, SettingsButtonAction.ABOUT),
        )
    )

    private val mutableNavigationEvent = MutableLiveData<Int>()

    /** The navigation action (its resource id) of the screen a row asks to open. */
    val navigationEvent: LiveData<Int> = mutableNavigationEvent

    /**
     * A tapped button row: it is tracked, and a row that stands for a screen of the settings graph
     * opens it.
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
        if (destination != null) mutableNavigationEvent.value = destination
    }

    /**
     * A switch row turned to [checked]: it is tracked, and turning the private account on opens
     * its screen, where the change is made.
     */
    fun handleSettingsAppearanceItemSwitchChanged(action: SettingsSwitchAction, checked: Boolean) {
        analytics.tracker.track(AnalyticsEvent("settings_click_" + action.name.lowercase(), AnalyticsParams(name = checked)))
        if (action == SettingsSwitchAction.PRIVATE_ACCOUNT && checked) {
            mutableNavigationEvent.value = R.id.action_settings_to_private_account
        }
    }
}
