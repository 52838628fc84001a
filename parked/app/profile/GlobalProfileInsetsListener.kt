/*
 * Connects pull to refresh and window inset handling for the global profile screen to the
 * fragment's view model and binding. A refresh starts GlobalProfileRefreshTask in the view model's
 * scope, so the task is tied to the view model's lifetime rather than the view's. Each inset pass
 * adjusts the margins of the two header views.
 */
package app.profile

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import app.coroutine2.CoroutineLauncher
import insets.WindowInsetsHolder
import insets.WindowInsetsListener
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment
import refresh.RefreshListener

/**
 * Reloads the global profile on pull to refresh and moves the header views out of the way of the window insets.
 */
class GlobalProfileInsetsListener(private val fragment: GlobalProfileFragment) :
    WindowInsetsListener,
    RefreshListener {

    override fun onRefresh() {
        val viewModel = fragment.viewModel
        CoroutineLauncher.launch(viewModel.viewModelScope, null, null, GlobalProfileRefreshTask(viewModel, null), 3)
    }

    override fun onApplyWindowInsets(
        v: View,
        windowInsets: WindowInsetsHolder
    ): WindowInsetsHolder {
        // The left, right and top sides of these insets become margins of both header views below;
        // the bottom side is not applied.
        val insets = windowInsets.impl.getInsets(7)

        // updateLayoutParams casts the current params to MarginLayoutParams, which throws if the
        // parent supplies another kind, and then assigns them back to the view.
        fragment.binding.frameLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = insets.left
            rightMargin = insets.right
            topMargin = insets.top
        }

        fragment.binding.constraintLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = insets.left
            rightMargin = insets.right
            topMargin = insets.top
        }

        // The insets are returned as received rather than replaced.
        return windowInsets
    }
}
