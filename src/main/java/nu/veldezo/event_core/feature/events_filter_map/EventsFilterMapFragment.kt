/*
 * Shows filtered events on a Google Map beneath a bottom sheet that holds two event lists. Filter
 * items from the activity-scoped filterViewModel go into mapViewModel.applyFilter. The map view
 * model's LiveData then feed the adapters, the sheet state, the download button and the clearing
 * of the selected marker. setupMap runs as a coroutine after the view is created: it waits for the
 * map controller and for the map to load, styles the map, handles marker clicks and asks for
 * location access. While the sheet slides, updateMapOffset keeps the map centred on the part left
 * uncovered.
 */
package nu.veldezo.event_core.feature.events_filter_map

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.analyticsTracker
import common.viewScope
import dagger.hilt.android.AndroidEntryPoint
import app.holders.SpacingItemDecoration
import eventlist.EventListAdapter
import app.eventfilter.EventFilterViewModel
import app.events.list.EventsAdapter
import filtermap.EventsFilterMapViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import maps.FilterMapController
import app.event.MapOverlays
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.databinding.FragmentEventsFilterMapBinding
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment
import permissions.LocationPermissions.hasLocationPermission
import ui.onClick
import ui.onFragmentResult
import extensions.viewBinding
import maps.addMarker
import maps.applyDefaults
import maps.i
import maps.setMapStyle
import maps.setMyLocationEnabled
import maps.setOnMapLoadedCallback
import maps.setOnMarkerClickListener
import maps.setVerticalPadding
import maps.uiSettings
import recycler.h
import sheets.L
import sheets.M
import sheets.w

@AndroidEntryPoint
class EventsFilterMapFragment : Hilt_EventsFilterMapFragment() {

    /**
     * The lambda given to the binding delegate sets map back to null, after which every map?. call
     * skips the controller.
     */
    private val binding by viewBinding(FragmentEventsFilterMapBinding::bind) { map = null }

    /**
     * Scoped to this fragment, while filterViewModel is shared with the activity and keeps its
     * filter items beyond this view.
     */
    private val mapViewModel: EventsFilterMapViewModel by viewModels()

    private val filterViewModel: EventFilterViewModel by activityViewModels()

    private val tracker = analyticsTracker(this)

    /**
     * Assigned only at the end of setupMap, after the map has loaded and its style and click
     * listener are in place, so earlier map?. calls do nothing.
     */
    private var map: FilterMapController? = null

    // The highlighted marker together with the event it belongs to
    var selectedMarker: Pair<Marker, Event>? = null

    /**
     * Null until onViewCreated builds it, so the list adapter's sheet callbacks and the sheetState
     * observer do nothing before then.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    // Asks for location access; shows the user's position once it is granted
    private val resultLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // Checks the permission again rather than reading the returned map, and the location layer
        // is not turned on here while map is still null.
        if (hasLocationPermission(requireContext(), false)) {
            map?.setMyLocationEnabled(true)
        }
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

        // Runs on every frame of a drag, recomputing the offset from the sheet's current top edge.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            updateMapOffset(binding.mapContainer.measuredHeight, bottomSheet.y)
        }
    }

    /**
     * Both adapters route item taps to showEventDetail; the list adapter's other two lambdas pass
     * 3 or 4 to M on the sheet behavior.
     */
    private val eventsAdapter = EventsAdapter { showEventDetail(it) }

    private val listAdapter = EventListAdapter(
        true,
        ::showEventDetail,
        { bottomSheetBehavior?.M(3) },
        { bottomSheetBehavior?.M(4) },
    )

    // Shifts the map up by half of the part covered by the bottom sheet and pads it by the same amount
    private fun updateMapOffset(mapHeight: Int, sheetY: Float) {
        // Half the covered height: with a 1000 px map and the sheet top at 600, offset is 200 and
        // the container moves to y = -200. It then spans -200 to 800, so its centre sits at 300,
        // the middle of the uncovered 0 to 600.
        val offset = (mapHeight - sheetY) / 2
        binding.mapContainer.y = 0 - offset
        map?.let { controller ->
            val padding = offset.toInt()
            // The same padding goes in as both arguments, so the padded area matches the visible
            // band; nothing is padded until the controller exists.
            controller.setVerticalPadding(padding, padding)
        }
    }

    private suspend fun setupMap() {
        val mapFragment = binding.mapContainer.getFragment<SupportMapFragment>()
        // Suspends until the callback passed to i delivers the controller from the map fragment
        // inside mapContainer.
        val mapController: FilterMapController? = suspendCancellableCoroutine { continuation ->
            mapFragment.i { continuation.resume(it) }
        }
        // The map is only set up once it has finished loading
        suspendCancellableCoroutine<Unit> { continuation ->
            mapController!!.setOnMapLoadedCallback { continuation.resume(Unit) }
        }
        if (mapController != null) {
            context?.let { mapController.setMapStyle(MapStyleOptions.loadRawResourceStyle(it, 2131952112)) }
            mapController.uiSettings.applyDefaults()
            // A marker without an Event tag, or the one already selected, changes nothing;
            // otherwise the previous selection is redrawn unselected and the clicked one is
            // redrawn selected. Returning true consumes the click, so the map's default reaction
            // to a marker tap does not run.
            mapController.setOnMarkerClickListener { marker ->
                val event = marker.tag as? Event
                if (event != null && selectedMarker?.first != marker) {
                    selectedMarker?.let { (previous, previousEvent) -> replaceMarker(previous, previousEvent, false) }
                    replaceMarker(marker, event, true)
                }
                true
            }
        }
        map = mapController

        // With access already granted the location layer is enabled at once; otherwise fine and
        // coarse location are requested and resultLauncher handles the answer.
        if (hasLocationPermission(requireContext(), false)) {
            val currentMap = map
            if (hasLocationPermission(requireContext(), false) && currentMap != null) {
                currentMap.setMyLocationEnabled(true)
            }
        } else {
            if (!hasLocationPermission(requireContext(), false)) {
                resultLauncher.launch(
                    arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                )
            }
        }

        // doOnLayout runs right away if the container is already laid out, else after its next
        // layout; the container is made visible only once it has been moved to its first offset.
        binding.mapContainer.doOnLayout {
            updateMapOffset(it.measuredHeight, (binding.bottomSheet.sheet as LinearLayout).y)
            binding.mapContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces the marker with one for the event, drawn on top of all others when selected.
     */
    fun replaceMarker(marker: Marker, event: Event, selected: Boolean) {
        // An event with no sports gets the UNKNOWN icon.
        val sport = event.allSports.firstOrNull() ?: Sport.UNKNOWN
        // A new marker is added at the old position and tagged with the Event, so the click
        // listener can read it back.
        map?.let { controller ->
            val options = MarkerOptions()
                .position(marker.position)
                .zIndex(if (selected) Float.MAX_VALUE else 400.0f)
                .icon(MapOverlays.createSportMarkerIcon(requireContext(), sport, selected))
                .anchor(0.5f, 1.0f)
            // Anchoring at (0.5, 1.0) puts the icon's bottom centre on the event's position.
            val newMarker = controller.addMarker(options)
            // If addMarker returns null, the old marker is still removed and selectedMarker is
            // left as it was.
            if (newMarker != null) {
                newMarker.tag = event
                if (selected) {
                    // Only a selected replacement updates selectedMarker; callers that deselect
                    // must clear it themselves, as the selectionCleared observer does.
                    selectedMarker = Pair(newMarker, event)
                }
            }
        }
        // Runs even when map is null, so the event then has no marker at all.
        marker.remove()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, before any view exists; on "sheet_closed" it passes to M the
        // same value used when the behavior is built, and does nothing while there is no behavior.
        onFragmentResult(this, "sheet_closed") { _, _ ->
            bottomSheetBehavior?.M(6)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keeps the header below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinator) { _, windowInsets ->
            val statusBarHeight = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            binding.backButton.updatePadding(top = statusBarHeight)
            // The insets are returned unchanged, so views further down still receive them.
            windowInsets
        }

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Export goes through the activity-scoped filterViewModel, while the button's enabled
        // state comes from mapViewModel.canDownload.
        binding.downloadButton.setOnClickListener {
            filterViewModel.exportEvents()
        }

        onClick(binding.filterButton) {
            EventFilterBottomSheetFragment().show(parentFragmentManager, null)
        }

        val behavior = BottomSheetBehavior.from(binding.bottomSheet.sheet as LinearLayout)
        behavior.M(6)
        behavior.w(bottomSheetCallback)
        // The collapsed sheet shows just its header
        (binding.bottomSheet.header as LinearLayout).doOnLayout {
            behavior.L(it.measuredHeight)
        }
        // Stored only once the behavior has been configured, so observers and list callbacks never
        // reach a half-built behavior.
        bottomSheetBehavior = behavior

        val eventsList = binding.bottomSheet.eventsList as RecyclerView
        eventsList.h(SpacingItemDecoration(2131166153, 3))
        eventsList.adapter = eventsAdapter

        (binding.bottomSheet.resultsList as RecyclerView).adapter = listAdapter

        // Every emission of filter items runs applyFilter again; the observers below display what
        // mapViewModel exposes.
        filterViewModel.filterItems.observe(viewLifecycleOwner) {
            mapViewModel.applyFilter(it)
        }

        mapViewModel.events.observe(viewLifecycleOwner) {
            eventsAdapter.submitList(it)
        }

        mapViewModel.results.observe(viewLifecycleOwner) {
            listAdapter.submitList(it)
        }

        mapViewModel.sheetState.observe(viewLifecycleOwner) {
            bottomSheetBehavior?.M(it)
        }

        // Redraws the selected marker with its normal icon and forgets it; with no selection
        // nothing is redrawn.
        mapViewModel.selectionCleared.observe(viewLifecycleOwner) {
            selectedMarker?.let { (marker, event) -> replaceMarker(marker, event, false) }
            selectedMarker = null
        }

        mapViewModel.canDownload.observe(viewLifecycleOwner) {
            binding.downloadButton.isEnabled = it
        }

        // Runs as a coroutine so onViewCreated returns without waiting for the map; the observers
        // above may deliver data first.
        viewScope(this).launch { setupMap() }
    }

    /**
     * Both adapters call this, and it only forwards the event to mapViewModel.selectEvent.
     */
    private fun showEventDetail(event: Event) {
        mapViewModel.selectEvent(event)
    }
}
