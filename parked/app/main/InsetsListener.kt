/*
 * Connects an events overview fragment to refresh and window-insets callbacks. A refresh asks the
 * fragment's view model to refresh. Each insets pass sets the top spacer's top margin to a fixed
 * dimension plus the top system inset.
 */
package app.main

import android.view.View
import android.view.ViewGroup
import insets.WindowInsetsListener
import insets.WindowInsetsState
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment
import refresh.RefreshListener

class EventsFragment(val fragment: EventsOverviewFragment) : RefreshListener, WindowInsetsListener {

    override fun onRefresh() {
        fragment.viewModel.refresh()
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsState,
    ): WindowInsetsState {
        val systemInsets = insets.impl.getInsets(7)

        // Pushes the top spacer below the system bars.
        val topSpace = fragment.binding.topSpace
        val params = topSpace.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = fragment.resources.getDimensionPixelSize(2131166148) + systemInsets.top
        topSpace.layoutParams = params

        // The insets are passed back unchanged, so this listener does not consume them.
        return insets
    }
}
