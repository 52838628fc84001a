/*
 * Handles two callbacks for the notifications fragment. Pull-to-refresh launches
 * NotificationsRefresher, built on the fragment's view model, in that view model's scope. Window
 * insets from the system bars become left, right and top margins on the binding's layout. Both
 * callbacks read the fragment's view model or binding when they fire, so these must exist by then.
 */
package app.notifications

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.notifications.NotificationsFragment

class NotificationsListener(val fragment: NotificationsFragment) : SwipeRefreshLayout.OnRefreshListener, OnApplyWindowInsetsListener {

    override fun onRefresh() {
        with(fragment.viewModel) { viewModelScope.launch(block = NotificationsRefresher(this)) }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {

        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        fragment.binding.layout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = systemInsets.left
            rightMargin = systemInsets.right
            topMargin = systemInsets.top
        }

        // The insets are passed on unconsumed, and the bottom inset is not applied here.
        return insets
    }
}
