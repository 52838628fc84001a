package participants

import android.view.View
import navigation.NavigationUtils
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import scrolling.PositionSmoothScroller

/** Click handlers of [FindParticipantsFragment], chosen by [count]. */
class ParticipantsClickListener(
    val match: FindParticipantsFragment,
    val count: Int,
) : View.OnClickListener {

    private fun onClick0(it: View) {
        val context = match.requireContext()
        // Scrolls smoothly to the first item. If the list has no layout manager yet, the click
        // does nothing.
        val smoothScroller = PositionSmoothScroller(context, 1)
        smoothScroller.targetPosition = 0
        val layoutManager = match.binding.recyclerView.getLayoutManager()
        if (layoutManager != null) {
            layoutManager.I0(smoothScroller)
        }
    }

    private fun onClick1(it: View) {
        match.navigationArgs.value.navigateUp()
    }

    private fun onClick2(it: View) {
        NavigationUtils.navigate(2131361898, match.navigationArgs.value)
    }

    /**
     * 0 scrolls to the top, 1 navigates up, and any other count navigates with the fixed
     * destination.
     */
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
