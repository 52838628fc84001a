package nu.veldezo.event_core.feature.plus.compare

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.participant.ActionToTracxPlus
import app.participant3.CompareFragmentCallback
import compare.CompareViewModel
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentCompareBinding
import timeline.fullName
import util.viewBinding
import viewmodel.ViewModelFactories

/**
 * The comparison screen: the participant of its arguments (header) and the race's participants'
 * times against theirs, behind the Plus check. Its map card shows the selected race's course and
 * checkpoints, and is hidden while no race is selected.
 */
class CompareFragment : Fragment(R.layout.fragment_compare) {

    val binding by viewBinding(FragmentCompareBinding::bind)

    val viewModel: CompareViewModel by viewModels()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.createFactory(this, super.defaultViewModelProviderFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without Tracx+ the comparison is refused: Tracx+ is offered for the participant in its
        // place, so going back leaves both.
        if (viewModel.hasNoPremium) {
            val offer = ActionToTracxPlus(viewModel.participantId, viewModel.raceId)
            view.post {
                findNavController().navigate(offer.b(), offer.a(), navOptions { popUpTo(R.id.compareFragment) { inclusive = true } })
            }
            return
        }
        val header = CompareFragmentCallback(this, 0)
        viewModel.participant.observe(viewLifecycleOwner) { header(it) }
        viewModel.participants.observe(viewLifecycleOwner) { participants ->
            binding.rows.removeAllViews()
            participants.forEachIndexed { index, participant ->
                val row = layoutInflater.inflate(R.layout.item_compare_row, binding.rows, false) as TextView
                row.text = getString(
                    R.string.compare_row,
                    index + 1,
                    participant.fullName(),
                    participant.result ?: getString(R.string.compare_no_result),
                )
                row.isSelected = participant.id == viewModel.participantId
                binding.rows.addView(row)
            }
        }
        viewModel.load()
    }
}
