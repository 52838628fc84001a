/*
 * Builds the search screen's binding from its root view. Seven views are looked up in order, and
 * the id is recorded before each one. The first null result exits the run block, and the thrown
 * NullPointerException carries that view's resource name. All seven views and the root go into the
 * binding in lookup order.
 */
package ranking

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentSearchRankingsBinding
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

object SearchRankingsBinder : (View) -> FragmentSearchRankingsBinding {
    override fun invoke(root: View): FragmentSearchRankingsBinding {
        // Id of the view being looked up, reported when it is missing
        var id = 2131362040
        run {
            val clear = B4.i_2.p(2131362040, root) as ImageView? ?: return@run
            id = 2131362062
            val empty = B4.i_2.p(2131362062, root) as EventActionButton? ?: return@run
            id = 2131363118
            val list = B4.i_2.p(2131363118, root) as RecyclerView? ?: return@run
            id = 2131363172
            val card = B4.i_2.p(2131363172, root) as CardView? ?: return@run
            id = 2131363176
            val buffer = B4.i_2.p(2131363176, root) as EditText? ?: return@run

            id = 2131363424
            // A lookup that returns a view of another type throws ClassCastException here instead
            // of reaching the missing-view message; only null takes the early exit.
            val target = B4.i_2.p(2131363424, root) as EventSwipeRefreshLayout? ?: return@run

            id = 2131363533
            val cover = B4.i_2.p(2131363533, root) as LinearLayout? ?: return@run
            // The root must be a ConstraintLayout, or this cast throws after every lookup has
            // passed.
            val rootView = root as ConstraintLayout
            return FragmentSearchRankingsBinding(
                rootView,
                clear,
                empty,
                list,
                card,
                buffer,
                target,
                cover,
            )
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
