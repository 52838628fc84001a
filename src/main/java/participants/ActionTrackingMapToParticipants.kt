package participants

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/**
 * Navigates from the tracking map to the participants list; [fromTracking] tells the list it was
 * opened from the map.
 */
data class ActionTrackingMapToParticipants(val fromTracking: Boolean) : NavDirections {
    override val actionId: Int
        get() = R.id.action_tracking_map_to_participants

    override val arguments: Bundle
        get() = Bundle().apply { putBoolean("fromTracking", fromTracking) }
}
