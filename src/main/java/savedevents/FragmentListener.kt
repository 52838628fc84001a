package savedevents

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment

/**
 * The saved events screen's listeners: the window insets pad its container below the status bar,
 * and a pull to refresh syncs the saved events.
 */
class FragmentListener(private val fragment: SavedEventsFragment) :
    OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
        return insets
    }

    override fun onRefresh() {
        val viewModel = fragment.eventsViewModel
        viewModel.viewModelScope.launch { viewModel.sync() }
    }
}
