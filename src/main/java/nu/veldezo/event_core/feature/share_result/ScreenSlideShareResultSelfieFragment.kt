/*
 * Hosts the selfie page of the share-result pager, driven by the activity-scoped RaceViewModel.
 * Loading switches between the progress indicator and the map container, and error messages show
 * as long toasts. Each shareImage value is passed to a callback built from this fragment. loadMap
 * runs in the view lifecycle scope and stores its result in map. Selfie choices arrive as bundles
 * under requestKey.
 */
package nu.veldezo.event_core.feature.share_result

import A7.e_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.SupportMapFragment
import app.race.replay.i
import extensions.viewBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentShareResultSelfiePageBinding
import event.state.EventState
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ScreenSlideShareResultSelfieFragment : Fragment() {

    var map: e_2? = null

    val viewModel: RaceViewModel by activityViewModels()

    /**
     * The trailing lambda resets map to null. The only other place map is set is the end of
     * loadMap.
     */
    val binding: FragmentShareResultSelfiePageBinding by viewBinding(FragmentShareResultSelfiePageBinding::bind) { map = null }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_share_result_selfie_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.progress.indeterminateTintList = EventState.primaryColorStateList

        viewModel.message.observe(viewLifecycleOwner) { message ->
            if (message.error) {
                Toast.makeText(requireContext(), message.info, Toast.LENGTH_LONG).show()
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.progress.isVisible = isLoading
            // Progress and map are never shown together: while loading, the map container is
            // hidden.
            binding.mapContainer.isVisible = !isLoading
        }

        // share: the rendered result image goes out through the share sheet
        viewModel.shareImage.observe(viewLifecycleOwner) { app.race.ui.ShareResultSelfieCallback(this, 2)(it) }

        // Launched in the view lifecycle scope, so destroying the view cancels any wait still
        // suspended inside loadMap.
        viewLifecycleOwner.lifecycleScope.launch {
            loadMap()
        }

        requireActivity().supportFragmentManager.setFragmentResultListener("requestKey", viewLifecycleOwner) { _, bundle ->

            viewModel.selectSelfie(bundle)
        }
    }

    // Waits for the map and its first load, then configures it
    private suspend fun loadMap() {
        // Assumes mapContainer already holds a SupportMapFragment.
        val mapFragment = binding.mapContainer.getFragment<SupportMapFragment>()
        val googleMap = suspendCancellableCoroutine<e_2> { cont ->
            mapFragment.i { cont.resume(it) }
        }

        // Cancellable: if this callback never fires, the coroutine stays suspended until the view is
        // destroyed, and the map is never configured or stored.
        suspendCancellableCoroutine<Unit> { cont ->
            googleMap.k {
                cont.resume(Unit)
            }
        }

        googleMap.e().K()
        googleMap.e().I(false)

        googleMap.j { }
        googleMap.l(com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener { })

        // Assigned only after both waits have resumed and setup has run, so a non-null map has
        // been through that setup.
        map = googleMap
    }
}
