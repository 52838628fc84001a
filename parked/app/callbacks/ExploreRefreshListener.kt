/*
 * Serves the explore screen as both its swipe-to-refresh listener and its window-insets listener,
 * reading views and the view model from the fragment.
 */
package app.callbacks

import android.view.View
import android.view.ViewGroup

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.s0_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.coroutine2.CoroutineLauncher

import nu.veldezo.event_core.feature.explore.ExploreFragment

class ExploreRefreshListener(val fragment: ExploreFragment) : SwipeRefreshLayout.OnRefreshListener,
    OnApplyWindowInsetsListener {

/** Applies the system bar insets as left, right and top margins of the container. */
override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
    val insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
    val swipeContainer = fragment.getBinding14().swipeContainer
    // The cast assumes the container's parent gives it margin layout params; any other params type
    // throws ClassCastException.
    val params = swipeContainer.layoutParams as ViewGroup.MarginLayoutParams
    params.leftMargin = insets.left
    params.rightMargin = insets.right
    params.topMargin = insets.top
    // Reassigning layoutParams is what applies the new margins; changing the object alone does not
    // request a new layout.
    swipeContainer.layoutParams = params
    // The insets are returned as received, so child views still get them.
    return windowInsetsCompat
}

override fun onRefresh() {
    val viewModel = fragment.getViewModel()
    // Each pull launches a RefreshLoadAction for the view model through CoroutineLauncher, using
    // the result of s0_2.m(viewModel).
    CoroutineLauncher.launch(s0_2.m(viewModel), null, null, RefreshLoadAction(viewModel, null), 3)
}

}
