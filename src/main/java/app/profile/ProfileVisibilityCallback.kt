/*
 * Shows or hides a view for a Profile, chosen by kind: kind 0 shows an action button only when the
 * profile has an action, and any other kind shows a layout only when the event settings carry
 * info.
 */
package app.profile

import android.widget.LinearLayout
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.data.model.Profile

class ProfileVisibilityCallback(
    private val profile: Profile,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        val p = profile
        when (kind) {
            0 -> {
                val v = p1 as EventActionButton
                v.setVisibility(if (p.action != null) 0 else 8)
            }
            else -> {
                val v = p1 as LinearLayout
                // A profile with no eventSettings hides the layout, just as missing info does.
                v.setVisibility(if (p.eventSettings?.info != null) 0 else 8)
            }
        }
    }
}
