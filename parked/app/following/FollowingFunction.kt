/*
 * Turns a three-argument list callback into an action on FollowingFragment, where the receiver is
 * the fragment and the arguments are a view holder, a view type and a position. For view type 4 it
 * takes that row's item from swipeCallback. If the item is a Participant, it passes it to the
 * shared StartupViewModel with a ParticipantCallback bound to the same fragment and position.
 */
package app.following

import I2.y0_2
import P0.a_2
import S0.f_2
import app.startup.StartupViewModel
import app.ui.lambdas.F_2
import app.ui.lambdas.q_2
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.following.FollowingFragment
import z1.c_2

class FollowingFunction(
    private val receiver: Any
) : Function3<Any?, Any?, Any?, Any?> {
    // Always 0, so only the first branch is taken
    private val kind: Int = 0

    /**
     * The arguments arrive untyped, and a wrong type throws ClassCastException. Numbers go through
     * toInt, so a boxed 4L still counts as view type 4.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val viewHolder = p1 as y0_2
                val viewType = (p2 as Number).toInt()
                val position = (p3 as Number).toInt()
                
                val fragment = receiver as FollowingFragment
                if (viewType == 4) {
                    // as? yields null for any item that is not a Participant, so such rows do
                    // nothing.
                    val item = fragment.swipeCallback.getItem(position) as? Participant
                    if (item != null) {
                        (fragment.sharedViewModel.value as StartupViewModel).onParticipantClicked(
                            fragment.requireContext(),
                            item,
                            ParticipantCallback(fragment, position)
                        )
                    }
                } else {
                    fragment.javaClass
                }
                return Unit
            }
            else -> {
                if (p1 != null) {
                    throw ClassCastException()
                }
                val idValue = (p2 as f_2).a
                @Suppress("UNCHECKED_CAST")
                val content = p3 as (Any?) -> Unit
                val composeHost = receiver as q_2
                
                val configuration = composeHost.context.resources.configuration
                val density = c_2(
                    composeHost.context.resources.displayMetrics.density,
                    configuration.fontScale
                )
                
                return F_2.a.a(composeHost, null, a_2(density, idValue, content))
            }
        }
    }
}
