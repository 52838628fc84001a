/*
 * Handles three kinds of click on a FindParticipantsFragment: count 0 smooth-scrolls the scroll
 * list to its top, 1 navigates up, and any other value navigates to a fixed destination.
 */
package participants

import android.view.View
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import scrolling.TopSmoothScroller

/** Click handlers of [FindParticipantsFragment], chosen by [count]. */
class ParticipantsClickListener(
    val match: FindParticipantsFragment,
    val count: Int,
) : View.OnClickListener {

    private fun onClick0(it: View) {
        val context = match.requireContext()
        // Target 0 is the first item; if scroll has no layout manager, the click does nothing.
        val smoothScroller = TopSmoothScroller(context, 1)
        smoothScroller.targetPosition = 0
        val layoutManager = match.binding.scroll.getLayoutManager()
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(smoothScroller)
        }
    }

    private fun onClick1(it: View) {
        // Pops one destination off the fragment's navigation back stack.
        match.navController.navigateUp()
    }

    private fun onClick2(it: View) {
        match.navController.navigate(2131361898)
    }

    override fun onClick(v: View) {
        when(this.count) {
            0 -> {
                this.onClick0(v as View)
            }
            1 -> {
                this.onClick1(v as View)
            }
            else -> {
                this.onClick2(v as View)
            }
        }
    }
}
