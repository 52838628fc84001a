package timeline

import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.ListUpdate

/**
 * Sets up a view of a home list row for its [item], picked by [kind]. Kind 9: the follow button of
 * a finished participant's row shows that participant's state.
 */
class UpdateAction(val kind: Int, val item: Any?) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        when (kind) {
            9 -> (view as EventProfileStateButton).setProfileState((item as ListUpdate.ParticipantFinished).participant)
            else -> throw IllegalStateException("Unknown update action kind $kind")
        }
    }
}
