package app.viewmodel.factory

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/** From the onboarding's role page on to the page that asks an anonymous user for a name. */
class InsertAdapter : NavDirections {
    override val actionId: Int = R.id.action_onboarding_role_to_name
    override val arguments: Bundle = Bundle()
}
