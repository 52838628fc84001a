package destinations

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/**
 * Opens the event onboarding flow. [fromSettings] tells the flow whether the user reopened it from
 * the settings rather than being sent there by the app.
 */
class EventOnboardingAction(val fromSettings: Boolean) : NavDirections {
    override val actionId: Int
        get() = R.id.action_open_event_onboarding

    override val arguments: Bundle
        get() = Bundle().apply { putBoolean("fromSettings", fromSettings) }
}
