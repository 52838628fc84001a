/*
 * Shows race details in a bottom sheet dialog that opens fully expanded. It fills two containers
 * from the view model's LiveData. Record rows for the records container are built in code, and
 * team rows go into the registrations container. A delete-capable list adapter turns row actions
 * into view model calls. Each observer rebuilds its container from scratch on every emission, so
 * what is shown always matches the latest list.
 */
package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.time.Duration.Companion.seconds
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentRaceDetailBottomSheetBinding
import preferences.preferenceDataStore
import racedetail.DeleteAdapter
import racedetail.RaceDetailViewModel
import event.state.EventState
import viewbinding.viewBinding

@AndroidEntryPoint
class RaceDetailBottomSheetFragment : Hilt_RaceDetailBottomSheetFragment() {
    /**
     * The adapter is a fragment field and outlives each view. The binding's callback sets
     * list.adapter to null so that the list stops referencing it.
     */
    private val binding by viewBinding(FragmentRaceDetailBottomSheetBinding::bind) { it.list.adapter = null }
    private val viewModel by viewModels<RaceDetailViewModel>()
    private val settings by preferenceDataStore()

    /**
     * The lambdas only reach viewModel when they are invoked, so building the adapter at field
     * initialisation does not create the lazy view model early. The first callback receives a
     * position, the second an item.
     */
    private val adapter = DeleteAdapter(
        { position -> viewModel.zoomToCoordinates(position) },
        { item -> viewModel.openDetails(item) }
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the superclass ever returns a dialog that is not a
        // BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed set, dragging the sheet down skips the peek height instead of
        // stopping there.
        dialog.behavior.skipCollapsed = true

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Disable transition animations
        binding.teams.layoutTransition.setAnimateParentHierarchy(false)
        // Only animation of parent containers is turned off. The containers still animate their
        // own children being added and removed.
        binding.eventRecords.layoutTransition.setAnimateParentHierarchy(false)

        // Set colors
        val color = EventState.getPrimaryColor()
        binding.teamsLoader.setIndicatorColor(color)

        // List updates
        binding.list.adapter = adapter

        // removeAllViews must come first, otherwise each emission would append a second copy of
        // every record.
        viewModel.records.observe(viewLifecycleOwner) { records ->
            binding.eventRecords.removeAllViews()

            records.forEach { record ->
                val recordView = RecordContainerLayout(requireContext()).apply {
                    findViewById<TextView>(R.id.title).apply {
                        text = when (record.type) {
                            EventRawRecord.Type.DISTANCE -> getString(R.string.record_distance)
                            EventRawRecord.Type.DURATION -> getString(R.string.record_duration)
                            // This return@forEach leaves the apply blocks and moves on to the next
                            // record before addView, so an UNKNOWN record is built but never
                            // shown.
                            EventRawRecord.Type.UNKNOWN -> return@forEach
                        }

                        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_record, 0, 0, 0)
                    }

                    findViewById<TextView>(R.id.record_value).apply {
                        text = when (record.type) {
                            EventRawRecord.Type.DISTANCE ->
                                resources.getString(R.string.unit_kilometers, (record.result?.toDouble() ?: 0.0) / 1000.0)
                            EventRawRecord.Type.DURATION ->
                                record.result?.toString()?.toLongOrNull()?.let { result -> result.seconds.toReadableElapsedTime() } ?: return@forEach
                            EventRawRecord.Type.UNKNOWN -> return@forEach
                        }
                    }
                }.also { it.isClickable = false }

                binding.eventRecords.addView(recordView)
            }

            // The record group is hidden when the emitted list is empty.
            binding.recordGroup.isVisible = records.isNotEmpty()
        }

        viewModel.teams.observe(viewLifecycleOwner) { teams ->
            binding.teamsRegistrations.removeAllViews()

            teams.forEach { team ->
                binding.teamsRegistrations.addView(TeamRegistrationLayout(requireContext()).apply {
                    bindTeamName(team.name)

                    registrationViews.forEach { registrationView ->
                        registrationView.setOnClickListener { viewModel.openTeamRegistration(team.id, registrationView.registration) }
                    }
                })
            }

            binding.teamsCard.isVisible = teams.isNotEmpty()
            // The card and the loader are mutually exclusive. The loader stays visible while the
            // list is empty and hides once any team arrives.
            binding.teamsLoader.isGone = teams.isNotEmpty()
        }
    }
}
