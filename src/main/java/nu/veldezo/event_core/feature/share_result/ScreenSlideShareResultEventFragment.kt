/*
 * Renders the overlay picker page of the share-result pager in Compose, reading overlays from the
 * holding state of the activity-scoped RaceViewModel. A choice can arrive two ways: from the
 * picker callback, or as a bundle posted to the activity's fragment manager under
 * shareEventOverlay. Both paths end in selectShareResultOverlay.
 */
package nu.veldezo.event_core.feature.share_result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

class ScreenSlideShareResultEventFragment : Fragment() {

    private val viewModel: RaceViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, meaning the
            // fragment's view lifecycle, rather than when the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val overlays by viewModel.holding.collectAsState()
                EventShareResultOverlayPicker(overlays, viewModel::selectShareResultOverlay, viewModel::clearEditing)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireActivity().supportFragmentManager.setFragmentResultListener("shareEventOverlay", viewLifecycleOwner) { _, bundle ->

            viewModel.selectShareResultOverlay(bundle)
        }
    }
}
