/*
 * Bottom-sheet dialog for editing the event filter: it lists filter sections through FilterAdapter
 * and mirrors FilterSheetViewModel's filter data, loading flag, confirm text and current key into
 * its views. Clear resets the filter through the view model, and confirm only dismisses the
 * dialog. onCreateDialog adjusts the dialog's sheet behavior before it is shown.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import common.analyticsTracker
import config.ConfigBridge
import dagger.hilt.android.AndroidEntryPoint
import app.eventfilter.EventFilterAdapter as FilterAdapter
import app.eventfilter.EventFilterCallback
import app.event.ui.EventFilter
import filtersheet.FilterSheetViewModel
import javax.inject.Inject
import nu.veldezo.event_core.databinding.FragmentEventFilterBottomSheetBinding
import sheets.SheetDialog
import event.state.EventState
import extensions.viewBinding
import sheets.J
import sheets.M
import app.eventfilter.currentKey

@AndroidEntryPoint
class EventFilterBottomSheetFragment : Hilt_EventFilterBottomSheetFragment() {

    /**
     * The binding lambda detaches the adapter from filterList.
     */
    val binding by viewBinding(FragmentEventFilterBottomSheetBinding::bind) {
        it.filterList.adapter = null
    }
    val filterViewModel: FilterSheetViewModel by viewModels()
    private val tracker = analyticsTracker(this)

    @Inject
    lateinit var configBridge: ConfigBridge

    /**
     * Assigned in onViewCreated before the currentKey observer is registered, so that observer
     * always finds it set.
     */
    lateinit var adapter: FilterAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The superclass dialog is cast to SheetDialog, so any other dialog type fails here with a
        // ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as SheetDialog

        dialog.behavior.M(3)
        dialog.behavior.J = true

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stops the content's LayoutTransition from also animating parent layouts when children
        // change.
        binding.content.layoutTransition.setAnimateParentHierarchy(false)

        binding.progress.indeterminateTintList = EventState.getPrimaryColorStateList()

        binding.clearButton.setOnClickListener {
            filterViewModel.clearFilter()
        }

        // Confirming runs no filter action here; it only closes the sheet.
        binding.confirmButton.setOnClickListener {
            dismiss()
        }

        // Built for each view with the sports from configBridge and the child fragment manager;
        // its callback gets this fragment and the value 3.
        adapter = FilterAdapter(childFragmentManager, configBridge.sports, EventFilterCallback(this, 3))
        binding.filterList.adapter = adapter

        // Lists the filter's sections with what the stored filter holds.
        filterViewModel.filterData.observe(viewLifecycleOwner) { EventFilterCallback(this, 1).invoke(it ?: EventFilter()) }

        filterViewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progress.isVisible = it
        }

        filterViewModel.confirmText.observe(viewLifecycleOwner) {
            binding.confirmButton.text = it
        }

        filterViewModel.currentKey.observe(viewLifecycleOwner) {
            adapter.currentKey = it
        }
    }
}
