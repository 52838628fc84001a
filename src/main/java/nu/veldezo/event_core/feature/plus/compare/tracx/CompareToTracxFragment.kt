/*
 * Hosts the Compose screen CompareToTracxScreen inside a ComposeView and hands it the
 * TracxCompareViewModel. That view model is owned by the parent fragment, so it persists while
 * this view is rebuilt. The composition strategy is set before setContent so that it governs the
 * composition from the start.
 */
package nu.veldezo.event_core.feature.plus.compare.tracx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import compare.TracxCompareViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.lambdas.j0_2
import navigation.lazyNavController
import participant.ParticipantViewModel
import tracx.CompareToTracxFragmentArgs

@AndroidEntryPoint
class CompareToTracxFragment : Hilt_CompareToTracxFragment() {

    /**
     * Tied to the parent fragment, so siblings under the same parent see the same comparison
     * state.
     */
    private val replayViewModel: TracxCompareViewModel by viewModels({ requireParentFragment() })
    private val tracxViewModel: ParticipantViewModel by activityViewModels()

    val navController by lazyNavController(this)
    /**
     * Resolved lazily from the fragment's arguments on first access.
     */
    private val args: CompareToTracxFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(j0_2.b)
            setContent {
                CompareToTracxScreen(replayViewModel)
            }
        }
    }
}
