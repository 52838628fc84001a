package nu.veldezo.event_core.feature.plus.compare

import androidx.fragment.app.Fragment
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentCompareBinding
import util.viewBinding

/**
 * The comparison screen. Its map card shows the selected race's course and checkpoints, and is
 * hidden while no race is selected.
 */
class CompareFragment : Fragment(R.layout.fragment_compare) {

    val binding by viewBinding(FragmentCompareBinding::bind)
}
