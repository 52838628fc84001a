/*
 * Applies system bar insets to the app bar and handles pull-to-refresh for the ranking screen.
 * Refresh reloads around the focused participant when there is one, and otherwise reloads from the
 * first page.
 */
package ranking

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class RankingListInsetsListener(private val fragment: RankingListFragment) :
    OnApplyWindowInsetsListener,
    OnRefreshListener {

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Only the left, right and top insets are used. The bottom inset is not applied to the app
        // bar.
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        fragment.binding.apply {
            appBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = systemBars.left
                rightMargin = systemBars.right
                topMargin = systemBars.top
            }
        }
        // The insets are returned unchanged, so views further along still receive the same values.
        return insets
    }

    override fun onRefresh() {
        val viewModel = fragment.viewModel
        val focusedParticipantId = viewModel.focusedParticipantId
        // Reload around the focused participant if there is one, otherwise from the start
        if (focusedParticipantId.value != null) {
            // The `-1L` fallback only satisfies the type: the null check above has already passed.
            val participantId = focusedParticipantId.value ?: -1L
            viewModel.viewModelScope.launch { viewModel.loadAround(participantId) }
        } else {
            viewModel.viewModelScope.launch { viewModel.loadFirstPage() }
        }
    }
}
