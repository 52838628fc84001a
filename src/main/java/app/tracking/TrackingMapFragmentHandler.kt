/*
 * Acts as one callback object whose branch number, fixed at construction, picks which fragment
 * update an incoming value drives. The updates cover navigation, participant ordering, button
 * visibility from the filter state, timer text, POI markers and the bottom sheet, a position
 * circle, camera moves, error dialogs and teardown. Each call casts the untyped argument to the
 * type its branch expects, so a value of the wrong type fails with a ClassCastException. All work
 * runs against the fragment's binding, view models and map inside with(fragment). The map field
 * can be null, so map calls are null-guarded and skipped until a map exists or after teardown
 * clears it.
 */
package app.tracking

import android.content.res.ColorStateList
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.camera.core.c_2
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.ui.IconGenerator
import common.DialogActionListener
import databinding.DialogBinding
import nu.veldezo.event_core.databinding.FragmentTrackingMapBinding
import dialogs.EventDialogBuilder as CustomDialogBuilder
import app.tracking.TrackingMapClickListener as TrackingDialogClickListener
import format.toDurationString
import kotlinx.coroutines.launch
import layout.PoiMarkerBinding
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.shared.data.model.NetworkError
import participants.ActionTrackingMapToParticipants
import app.startup.detailDirections
import event.state.EventState as ThemeColors
import theme.ThemeColors.resolveColor as getColorFromAttr
import util.dpToPx
import kotlin.NoWhenBranchMatchedException

/**
 * Implements the (Any?) -> Unit function type, so an instance can be passed wherever such an
 * observer or callback is expected.
 */
class TrackingMapFragmentHandler(
    val fragment: TrackingMapFragment,
    val branch: Int
) : (Any?) -> Unit {
    /**
     * Branches 0 to 17 are matched explicitly; any other branch number falls through to the
     * teardown branch, which expects the fragment's binding as its argument.
     */
    override fun invoke(it: Any?) {
        with(fragment) {
            when (branch) {
                // Open the selected participant
                0 -> {
                    val participant = it as Participant
                    c_2.z(locationBinding, participant.detailDirections())
                }
                1 -> {
                    val participants = it as List<Participant>
                    val viewModel = trackingViewModel

                    // Load participant details in the background
                    viewModel.viewModelScope.launch {
                        // The call runs in viewModelScope, so the load is tied to the view model's
                        // lifetime rather than to this callback or the fragment view.
                        viewModel.loadParticipantDetails(participants)
                    }
                }
                // List modified
                2 -> {
                    val participants = it as List<Participant>

                    // Orders by higher ParticipantState ordinal, then longer postRaceDistance,
                    // then higher sequence number of the last crossed timing loop (a missing loop
                    // counts as 0), then earlier crossing timestamp, then lower position, with a
                    // null position last via Int.MAX_VALUE. Example: equal state, distance and
                    // loop sequence 4, timestamps 90 and 100, so the one at 90 comes first.
                    pagerAdapter.replaceAll(
                        participants.sortedWith(
                            compareByDescending<Participant> { participant -> participant.participantState.ordinal }
                                .thenByDescending { participant -> participant.postRaceDistance }
                                .thenByDescending { participant -> participant.lastCrossedTimingLoop?.sequenceNumber ?: 0 }
                                .thenBy { participant -> participant.lastCrossedTimingLoopTimestamp }
                                .thenBy { participant -> participant.position ?: Int.MAX_VALUE }
                        )
                    )
                }
                3 -> {
                    val isVisible = it as Boolean

                    with(binding) {
                        // GONE removes the button from the layout, unlike the INVISIBLE used for
                        // most filter buttons.
                        findParticipantsButton.visibility =
                            if (isVisible) View.VISIBLE else View.GONE
                    }
                }
                4 -> {
                    // The Boolean is only cast; navigation happens whatever its value.
                    it as Boolean
                    c_2.z(locationBinding, ActionTrackingMapToParticipants(true))
                }
                // Filter
                5 -> {
                    val filterState = it as TrackingFilterState

                    // Most buttons use INVISIBLE and keep their layout space, while infoButton and
                    // poiContainer use GONE and collapse.
                    with(binding) {
                        // setup visibility
                        locationButton.visibility =
                            if (filterState.hasLastLocation) View.VISIBLE else View.INVISIBLE
                        val tracksVisible = filterState.tracksVisible
                        // When tracksVisible is true exactly one of tracksButton and
                        // allTracksButton shows, chosen by canShowTracks(); when it is false both
                        // are hidden.
                        tracksButton.visibility =
                            if (tracksVisible && filterState.canShowTracks()) View.VISIBLE else View.INVISIBLE
                        allTracksButton.visibility =
                            if (tracksVisible && !filterState.canShowTracks()) View.VISIBLE else View.INVISIBLE
                        positionsButton.visibility =
                            if (filterState.positionsVisible) View.VISIBLE else View.INVISIBLE
                        mapLabelsButton.visibility =
                            if (filterState.trackLabelsVisible) View.VISIBLE else View.INVISIBLE
                        arButton.visibility =
                            if (filterState.arVisible) View.VISIBLE else View.INVISIBLE
                        infoButton.visibility =
                            if (filterState.infoVisible) View.VISIBLE else View.GONE

                        // POI
                        poiContainer.visibility =
                            if (filterState !is DefaultTrackingFilter) View.VISIBLE else View.GONE
                    }

                    // Start or stop location updates
                    if (filterState.locationVisible) requestLocationUpdates() else removeLocationUpdates()
                }
                6 -> {
                    it as Boolean
                    // mapHolder keeps the last dialog shown here; a new one is built only when
                    // none exists or the previous one is no longer showing, so repeated emissions
                    // don't stack dialogs.
                    val dialog = mapHolder
                    if (dialog == null || !dialog.isShowing) {
                        val context = requireContext()
                        val builder = CustomDialogBuilder(context)
                        builder.setIcon(2131231590, null)
                        builder.setTitleText(getString(2132018493))
                        val description = getString(2132017390)
                        // The builder's binding is cast to DialogBinding to fill the description
                        // view directly and make it and its divider visible.
                        val dialogBinding = builder.binding as DialogBinding
                        dialogBinding.description.text = description
                        dialogBinding.descriptionDivider.visibility = View.VISIBLE
                        dialogBinding.description.visibility = View.VISIBLE
                        builder.setPositiveButton(2132018122, TrackingDialogClickListener(fragment, 1))
                        val cancelListener = DialogActionListener(1)
                        builder.setNegativeButtonText(context.getString(2132017546), cancelListener)
                        mapHolder = builder.show()
                    }
                }
                // Participant state update (timer)
                7 -> {
                    // The pair holds the timer state and an optional passing list; a null timer
                    // state returns early and leaves both text views unchanged.
                    val (participantStateUpdate, passingInfo) =
                        it as Pair<TimerState?, List<ParticipantPassingInfo>?>
                    if (participantStateUpdate == null) return@with

                    with(binding) {
                        // The when covers Countdown, Started and Finished: a countdown shows its
                        // formatted duration, the other two their prepared timerText.
                        status.text = when (participantStateUpdate) {
                            is Countdown -> participantStateUpdate.duration.toDurationString()
                            is Started -> participantStateUpdate.timerText
                            is Finished -> participantStateUpdate.timerText
                        }
                        // Finished passes a null state to getShortStatusText, while Started passes
                        // DURING.
                        statusText.text = when (participantStateUpdate) {
                            is Countdown -> getString(2132017623)
                            is Started -> {
                                // Matches the passing entry by participant id; a waiting entry
                                // gives the longer status text with its timeline distance from
                                // start, while a non-waiting entry, no match or a null list gives
                                // the short DURING text.
                                val info = passingInfo?.find { passing ->
                                    passing.participant.id == participantStateUpdate.stats.participant.id
                                }
                                if (info != null) {
                                    if (info.isWaiting) participantStateUpdate.stats.getStatusText(
                                        requireContext(), ParticipantState.DURING,
                                        info.timelineDistanceFromStart
                                    )
                                    else participantStateUpdate.stats.getShortStatusText(
                                        requireContext(), ParticipantState.DURING
                                    )
                                } else participantStateUpdate.stats.getShortStatusText(
                                    requireContext(), ParticipantState.DURING
                                )
                            }

                            is Finished -> participantStateUpdate.stats.getShortStatusText(
                                requireContext(), null
                            )
                        }
                    }
                }
                8 -> {
                    val hasActiveFilters = it as Boolean
                    with(binding.locationButton) {
                        // The button is touched only when the flag differs from its current
                        // enabled state, so repeated equal values skip resolving and setting the
                        // tint again.
                        if (hasActiveFilters != isEnabled) {
                            isEnabled = hasActiveFilters

                            // The tint follows the new enabled state: one color resource when
                            // enabled, another when disabled.
                            backgroundTintList =
                                if (isEnabled) ContextCompat.getColorStateList(requireContext(), 2131099877)
                                else ContextCompat.getColorStateList(requireContext(), 2131099776)
                        }
                    }
                }
                9 -> {
                    // A null value still reaches mapViewModel.selection and clears it; only a
                    // non-null value also selects its participant in trackingViewModel.
                    val data = it as GpsTrackingData?

                    mapViewModel.selection.value = data
                    if (data != null) {
                        trackingViewModel.selectParticipantId(data.participantId)
                    }
                }
                // Deselect the participant when the user moves the camera
                10 -> {
                    // true installs a listener that clears the participant selection on user
                    // gestures, false removes it, and a null value throws
                    // NoWhenBranchMatchedException.
                    when (it as Boolean?) {
                        true -> map?.setOnCameraMoveStartedListener(
                            TrackingMapFragmentListener(fragment, 4)
                        )
                        false -> map?.setOnCameraMoveStartedListener(null)
                        null -> throw NoWhenBranchMatchedException()
                    }
                }
                // POIs
                11 -> {
                    val poiData = it as PoiData

                    // Update POI button color
                    val poiButton = binding.poiButton
                    // Primary color marks POIs as shown; otherwise the tint comes from a theme
                    // attribute resolved against the button.
                    poiButton.imageTintList = if (poiData.visible) {
                        ThemeColors.getPrimaryColorStateList()
                    } else {
                        ColorStateList.valueOf(getColorFromAttr(2130968891, poiButton))
                    }

                    // Clear all markers
                    val poiMarkers = trackingViewModel.poiMarkers
                    // Every existing POI marker is removed from the map and the shared list
                    // emptied before redrawing, so afterwards the list holds only the markers
                    // added below for this PoiData.
                    for (marker in poiMarkers) {
                        marker.remove()
                    }
                    poiMarkers.clear()

                    val selectedPoi = poiData.activePoi
                    for (poi in poiData.pois) {
                        val latLng = LatLng(poi.latitude, poi.longitude)
                        // Selection is matched by coordinates: any POI at exactly the latitude and
                        // longitude of activePoi counts as selected, so two POIs at one spot would
                        // both be selected.
                        val selectedLatLng =
                            if (selectedPoi != null) LatLng(selectedPoi.latitude, selectedPoi.longitude) else null
                        val isSelected = latLng == selectedLatLng
                        val googleMap = map
                        // With no map, no markers are made, but the bottom sheet handling below
                        // still runs.
                        if (googleMap != null) {
                            val options = MarkerOptions()
                            options.position(LatLng(poi.latitude, poi.longitude))
                            // The selected marker gets the highest z-index and draws above all
                            // others; the rest sit at 600, above the position circle's 300.
                            options.zIndex(if (isSelected) Float.MAX_VALUE else 600.0f)

                            // Render the POI layout into the marker icon
                            val context = requireContext()
                            // A new IconGenerator and inflated PoiMarkerBinding are made per POI;
                            // clearing the generator's background leaves only the inflated layout
                            // in the bitmap.
                            val iconGenerator = IconGenerator(context)
                            iconGenerator.setBackground(null)
                            val markerBinding = PoiMarkerBinding.inflate(LayoutInflater.from(context))
                            val container = markerBinding.container
                            val tint = ColorStateList.valueOf(getColorFromAttr(2130968681, container))
                            markerBinding.backgroundCard.imageTintList =
                                if (isSelected) ThemeColors.getPrimaryColorStateList()
                                else ColorStateList.valueOf(ThemeColors.context.getColor(2131099768))
                            val imagePoi = markerBinding.imagePoi
                            val icon = poi.icon
                            if (icon != null) {
                                // Without an icon the image keeps what the layout gives it, and it
                                // still receives the tint below.
                                imagePoi.setImageResource(icon.imageRes)
                            }
                            imagePoi.imageTintList = tint
                            iconGenerator.setContentView(container)
                            options.icon(g_2.l(iconGenerator.makeIcon()))
                            // Anchor (0.5, 1.0) places the icon's bottom center on the coordinate.
                            options.anchor(0.5f, 1.0f)
                            // A selected POI stays visible even while POIs are hidden.
                            options.visible(poiData.visible || isSelected)

                            val marker = googleMap.addMarker(options)
                            if (marker != null) {
                                // Add to list
                                marker.tag = poi
                                trackingViewModel.poiMarkers.add(marker)
                            }
                        }
                    }

                    if (selectedPoi == null) {
                        // No selection hides the sheet; with a selection but no attached context,
                        // the sheet, selection and camera are all left as they are.
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    } else {
                        val bottomSheet = binding.bottomSheet
                        val fragmentContext = getContext()
                        if (fragmentContext != null) {
                            // Update fields
                            bottomSheet.title.text = selectedPoi.label
                            val readableDescription = selectedPoi.getReadableDescription(fragmentContext)
                            bottomSheet.participantDescription.apply {
                                text = readableDescription
                                // Each text view collapses with GONE when its text is empty.
                                visibility =
                                    if (readableDescription.isNotEmpty()) View.VISIBLE else View.GONE
                            }
                            val description = selectedPoi.description
                            bottomSheet.description.apply {
                                text = description
                                visibility =
                                    if (description.isNotEmpty()) View.VISIBLE else View.GONE
                            }

                            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                            // Showing a POI clears the participant selection, so a POI and a
                            // participant are not both selected.
                            trackingViewModel.selectParticipantId(null)

                            // Move to POI
                            map?.animateCamera(
                                CameraUpdateFactory.newLatLng(
                                    LatLng(selectedPoi.latitude, selectedPoi.longitude)
                                )
                            )
                        }
                    }
                }
                12 -> {
                    val center = it as LatLng?

                    var circle: Circle? = null
                    if (center != null) {
                        val googleMap = map
                        if (googleMap != null) {
                            // Radius 250 is in meters; alpha 51 of 255 makes the fill about 20
                            // percent opaque accent, with a 1 dp full-accent stroke at z-index
                            // 300, below the POI markers.
                            circle = googleMap.addCircle(
                                CircleOptions().radius(250.0).center(center)
                                    .fillColor(ColorUtils.setAlphaComponent(ThemeColors.getAccentColor(), 51))
                                    .strokeWidth(dpToPx(1))
                                    .strokeColor(ThemeColors.getAccentColor())
                                    .zIndex(300.0f)
                            )
                        }
                    }

                    // Replace the previous circle, also when there is no new one
                    val viewModel = mapViewModel
                    // Removing before assigning keeps at most one such circle on the map;
                    // mapViewModel holds it across emissions so the next one can remove it.
                    viewModel.positionCenterCircle?.remove()
                    viewModel.positionCenterCircle = circle
                }
                13 -> {
                    val isVisible = it as Boolean
                    binding.participantPagerContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
                }
                // Update camera position
                14 -> {
                    // The camera pans to the location without changing zoom; nothing happens while
                    // map is null.
                    val location = it as Location
                    map?.animateCamera(
                        CameraUpdateFactory.newLatLng(
                            LatLng(
                                location.latitude, location.longitude
                            )
                        )
                    )
                }
                15, 16, 17 -> {
                    // Branches 15, 16 and 17 each cast the NetworkError and show the same location
                    // error dialog without reading the error.
                    it as NetworkError
                    showLocationErrorDialog()
                }
                // On destroy
                else -> {
                    val trackingBinding = it as FragmentTrackingMapBinding
                    // The keep-screen-on flag sits on the activity's window, which outlives this
                    // view, so it is cleared here.
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

                    // The callback is removed before the reference is dropped, so the sheet no
                    // longer calls back into the fragment.
                    bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
                    bottomSheetBehavior = null

                    // Unregistering the page callback and detaching the adapter stop the pager
                    // from holding them after the view is gone.
                    trackingBinding.participantPager.apply {
                        unregisterOnPageChangeCallback(pageChangeCallback)
                        this.adapter = null
                    }

                    // Clearing map turns every map?. call in the other branches into a no-op from
                    // now on.
                    map = null
                }
            }
        }
    }
}
