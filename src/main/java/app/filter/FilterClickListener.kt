/*
 * Handles a click on the ranking filter screen, with the constructor's type choosing the action: 0
 * calls the fragment's dependency helper, 1 shows a confirmation dialog, and any other value
 * collects the set filter values, applies them through the view model and then calls the same
 * helper.
 */
package app.filter

import android.view.View
import androidx.lifecycle.viewModelScope
import selfie.action.DialogClickHandler
import app.feature.compose.AlertDialogBuilder
import event.state.EventState
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment

internal class FilterClickListener(
    private val fragment: RankingFilterFragment,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                fragment.dependencyHelper.o()
            }
            1 -> {
                val context = fragment.requireContext()
                val build = AlertDialogBuilder(context)
                build.setIcon(2131231573, null)
                build.setTitle(2132018204)
                build.setMessage(2132018203)
                build.setPositiveButton(2132017565, DialogClickHandler(11, fragment))
                build.setNegativeButton(2132017546)
                build.show()
            }
            else -> {
                val vm = fragment.viewModel
                val race = fragment.args
                val raceId = EventState.getRaceId()

                @Suppress("UNCHECKED_CAST")
                val items = fragment.viewModel.filteredResults.value as List<FilterItemData>?
                val filterParams = if (items != null) {
                    items.filter {
                        it.filterValue != null
                    }.associate {
                        it.filterOption.id to it.filterValue!!
                    }
                } else {
                    emptyMap()
                }

                val args = RankingFilter(race.raceId, raceId, "default", filterParams)
                // The apply step runs as a coroutine in the view model's scope, so the helper call
                // below does not wait for it.
                vm.viewModelScope.launch {
                    vm.applyFilter(args)
                }

                fragment.dependencyHelper.o()
            }
        }
    }
}
