/*
 * Handles clicks on the filter sheet by type. Type 0 opens a dialog explaining the year filter,
 * with its positive button handled by DialogClickHandler under tag 10. Any other type launches the
 * view model's applyFilter in a coroutine.
 */
package app.eventfilter

import android.view.View
import androidx.lifecycle.viewModelScope
import app.feature.compose.AlertDialogBuilder
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment
import selfie.action.DialogClickHandler

internal class EventFilterClickListener(
    private val fragment: EventFilterBottomSheetFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (type) {
            0 -> {
                val context = fragment.requireContext()
                val dialog = AlertDialogBuilder(context)
                dialog.setIcon(R.drawable.ic_filter_year, null)
                dialog.setTitle(R.string.filter_year)
                dialog.setMessage(R.string.filter_year_long)
                dialog.setPositiveButton(R.string.apply, DialogClickHandler(10, fragment))
                // The cancel button is given no handler of its own.
                dialog.setNegativeButton(R.string.cancel)
                dialog.show()
            }

            else -> {
                val viewModel = fragment.filterViewModel
                // viewModelScope ties the coroutine to the view model, so it is cancelled when the
                // view model is cleared rather than when the view goes away.
                viewModel.viewModelScope.launch {
                    viewModel.applyFilter()
                }
            }
        }
    }
}
