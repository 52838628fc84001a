/*
 * Fills the participant page shown before the start, using a view model owned by the parent
 * fragment for the name. The live section is shown only when the live tracking feature is on. A
 * second view model, also owned by the parent, emits the time left until the start; each non-null
 * value is formatted into the countdown text, and null values leave the previous text in place.
 */
package nu.veldezo.event_core.feature.participant_detail.before

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import features.FeatureManager
import formatting.formatDuration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.ParticipantDetailBeforeBinding
import nu.veldezo.event_core.global.Feature
import participant.ParticipantDetailViewModel
import viewbinding.viewBinding

@AndroidEntryPoint(Fragment::class)
class ParticipantDetailBeforeFragment : Hilt_ParticipantDetailBeforeFragment() {

    /**
     * The lambda is empty because this page attaches no adapters that would need detaching.
     */
    private val binding by viewBinding(ParticipantDetailBeforeBinding::bind) {}

    // Shared with the parent participant detail screen
    private val viewModel by viewModels<ParticipantDetailViewModel>(ownerProducer = { requireParentFragment() })

    /** The sheet's first-commit view model, whose countdown collector counts down to the start. */
    private val sheetViewModel by viewModels<app.participant.ParticipantDetailViewModel>(ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The feature flag is read once per view creation, so a later change shows only after the
        // view is recreated.
        binding.live.isVisible = FeatureManager.isEnabled(Feature.LIVE_TRACKING)

        // On name loaded
        viewModel.nameLiveData.observe(viewLifecycleOwner) { name ->
            binding.title.text = name
        }

        // Before the start: the time left until it
        sheetViewModel.participantStartTime.observe(viewLifecycleOwner) { left ->
            (left as java.time.Duration?)?.let { binding.countdown.text = getString(R.string.participant_detail_starts_in, it.formatDuration(false)) }
        }
    }

    companion object
}
