/*
 * Builds a FragmentRaceReplayBinding from the replay layout's root view. For each of eight
 * resource IDs it calls B4.i_2.p with the ID and the view, then casts the result. A null result
 * throws NullPointerException naming the resource. The dashboard view is wrapped by
 * DashboardBinding.bind. The root is cast to ScrollView, so any other root type throws
 * ClassCastException.
 */
package app.race.replay

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import nu.veldezo.event_core.components.EventActionButton
import db.DashboardBinding
import nu.veldezo.event_core.databinding.FragmentRaceReplayBinding

class RaceReplayBindFunction : (View) -> FragmentRaceReplayBinding {
    override fun invoke(view: View): FragmentRaceReplayBinding {
        // The error text uses getResourceName, so a failure names the layout entry instead of a
        // bare number. The local named binding holds the action button.
        val binding = B4.i_2.p(2131362197, view) as EventActionButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362197)))
        val viewDashboard = B4.i_2.p(2131362264, view) as View?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362264)))
        // The dashboard is bound as its own nested binding, so the binding's dashboard field gives
        // access to its child views.
        val dashboard = DashboardBinding.bind(viewDashboard)
        val fullscreen = B4.i_2.p(2131362594, view) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362594)))
        // This result is checked for presence only. It is not passed to the binding constructor.
        B4.i_2.p(2131362766, view) as ComposeView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362766)))
        val map = B4.i_2.p(2131362793, view) as FragmentContainerView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362793)))
        // Also checked for presence only, like the view above.
        B4.i_2.p(2131362794, view) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362794)))
        val passingRecyclerView = B4.i_2.p(2131362981, view) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362981)))
        val content = B4.i_2.p(2131363533, view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131363533)))
        // Arguments must follow the constructor's order: root, action button, dashboard,
        // fullscreen button, map container, passing list, then content.
        return FragmentRaceReplayBinding(
            view as ScrollView,
            binding,
            dashboard,
            fullscreen,
            map,
            passingRecyclerView,
            content
        )
    }
}
