package nu.veldezo.event_core.feature.profile.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.event.refresh.ProfileRepository
import network.ApiResponse
import nu.veldezo.shared.data.network.Status
import nu.veldezo.event_core.R

/**
 * The notifications step of the profile setup: whether each notification channel is on, as the
 * screen reads it from the system on every resume, and the rows it shows for them.
 */
class ProfileSetupNotificationsViewModel(private val profileRepository: ProfileRepository) : ViewModel() {

    /** Whether the "general" and "live_tracking" channels are on; a missing key counts as on. */
    val channelsEnabled = MutableLiveData<Map<String, Boolean>>()

    /** One row per channel, general first, with the channel's name and whether it is on. */
    val channels: LiveData<List<NotificationChannelRow>> = channelsEnabled.map { enabled ->
        listOf(
            NotificationChannelRow(R.string.notification_channel_general_name, enabled["general"] ?: true),
            NotificationChannelRow(R.string.notification_channel_live_tracking_name, enabled["live_tracking"] ?: true),
        )
    }

    /**
     * Sends whether the profile gets general and live-tracking updates; true when the server
     * stored them.
     */
    suspend fun saveNotificationSettings(generalUpdates: Boolean, liveTrackingUpdates: Boolean): Boolean {
        val response: ApiResponse<*> = profileRepository.setNotificationSettings(generalUpdates, liveTrackingUpdates)
        return response.status == Status.SUCCESS
    }
}

/** A notification channel's row: the string id of its name and whether the channel is on. */
data class NotificationChannelRow(val title: Int, val enabled: Boolean)
