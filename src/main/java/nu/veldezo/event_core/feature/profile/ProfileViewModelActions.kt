package nu.veldezo.event_core.feature.profile

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsParams
import app.dispatch.AnalyticsEvent
import app.profile.ProfileViewModel
import event.state.EventState
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ListUpdate

/*
 * The actions of the event profile page on the profile's view model: following, sharing, social
 * links and reactions to updates.
 */

/** Follows the profile's participant when not followed, unfollows it when followed; stored. */
fun ProfileViewModel.toggleFollowed() {
    val current = profile.value ?: return
    val participant = current.participant ?: return
    val toggled = current.copy(participant = participant.copy(isFollowing = !participant.isFollowing))
    viewModelScope.launch {
        // The profile and its participant are stored together, so observers see the new state.
        profileRepository.updateProfile(toggled, syncParticipant = true)
    }
    val params = mapOf("participant_id" to participant.id.toString(), "following" to (!participant.isFollowing).toString())
    analytics.sender.track(AnalyticsEvent("profile_click_follow", AnalyticsParams(params)))
}

/** Opens the system share sheet with the profile's name and the selected event's address. */
fun ProfileViewModel.shareEntity() {
    val name = profile.value?.fullName ?: return
    val event = EventState.eventFlow.value
    val text = listOfNotNull(name, event?.resultsUrl ?: event?.registerUrl).joinToString("\n")
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
    val chooser = Intent.createChooser(send, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    EventState.context.startActivity(chooser)
    analytics.sender.track(AnalyticsEvent("profile_click_share", AnalyticsParams()))
}

/**
 * Opens the profile's page on the social network at [baseUrl] (for example
 * "https://instagram.com/"), addressed by the profile's name without spaces.
 */
fun ProfileViewModel.openSocialURL(baseUrl: String) {
    val handle = profile.value?.fullName?.replace(" ", "")?.lowercase() ?: return
    launcher.UrlLauncherHolder(EventState.context).open(baseUrl + Uri.encode(handle))
}

/** Records the reaction [emotion] to the update with [id]. */
fun ProfileViewModel.selectEmotion(id: Long, emotion: String) {
    val params = mapOf("update_id" to id.toString(), "emotion" to emotion)
    analytics.sender.track(AnalyticsEvent("profile_select_emotion", AnalyticsParams(params)))
}

/** The address that the update with [id] links to: its image; empty when it has none. */
fun ProfileViewModel.getSocialUrlForEntity(id: Long): String =
    when (val update = activities.value?.firstOrNull { UpdateAdapter.updateId(it) == id }) {
        is ListUpdate.Selfie -> update.imageUrl
        is ListUpdate.General -> update.imageUrl.orEmpty()
        is ListUpdate.Featured -> update.imageUrl.orEmpty()
        else -> ""
    }
