package app.event.refresh

import kotlin.coroutines.Continuation
import nu.veldezo.event_core.data.model.ListUpdate

/**
 * The call that loads the profile's activities (the updates of the participants the user
 * follows) from the profile endpoints of [repository]. [continuation] is the caller's, unused:
 * the call is started anew each time it is invoked.
 */
class ActivitiesCall(
    private val repository: ProfileRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend () -> List<ListUpdate> {
    override suspend fun invoke(): List<ListUpdate> = repository.profileApi.getActivities()
}
