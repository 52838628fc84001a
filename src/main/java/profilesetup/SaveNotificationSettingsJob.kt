package profilesetup

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsViewModel

/**
 * Saving the notification step's switches as a block launched in the view model's scope: the
 * general and live-tracking updates are sent to the profile, then [onSaved] gets whether that
 * succeeded.
 */
class SaveNotificationSettingsJob(
    private val viewModel: ProfileSetupNotificationsViewModel,
    private val generalUpdates: Boolean,
    private val liveTrackingUpdates: Boolean,
    private val onSaved: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onSaved(viewModel.saveNotificationSettings(generalUpdates, liveTrackingUpdates))
    }
}
