/*
 * Gathers the fragment's toolbar, window inset, permission result, camera and info window
 * callbacks in one class, with branch choosing how a permission result is handled. Toolbar clicks
 * either navigate up or log an analytics event and navigate with the live race id. Permission
 * results turn on the my-location layer and resume location updates when the filter asks for them,
 * or show a dialog after a refusal. Camera gestures and info window clicks change the selection
 * held in trackingViewModel, using the Poi tags that the handler's POI branch stores on markers.
 */
package app.tracking

import app.dispatch.AnalyticsEvent
import android.Manifest
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.c_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import dialogs.EventDialogBuilder as CustomDialogBuilder
import app.analytics.AnalyticsParams as AnalyticsProperties
import app.tracking.ActionTrackingMapToRaceList as ParticipantsRaceSelection
import app.tracking.TrackingMapClickListener as TrackingDialogClickListener
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class TrackingMapFragmentListener(
    val fragment: TrackingMapFragment,
    val branch: Int
) : Toolbar.OnMenuItemClickListener, OnApplyWindowInsetsListener,
    ActivityResultCallback<Map<String, Boolean>>, GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnInfoWindowClickListener {
    /**
     * Returns true for every item, marking the click handled even for ids it doesn't match.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val itemId = item.itemId
        with(fragment) {
            if (itemId == 2131362197) {
                locationBinding.navigateUp()
            } else {
                // -1 is passed as the race id when raceLive has no value yet.
                val noRaceId = -1L
                if (itemId == 2131363100) {
                    val analytics = trackingViewModel.analytics
                    analytics.sender.track(
                        AnalyticsEvent("live_tracking_click_select_race", AnalyticsProperties(null, 3))
                    )

                    val navController = locationBinding
                    val race = raceDetailViewModel.raceLive.value
                    c_2.z(navController, ParticipantsRaceSelection(race?.id ?: noRaceId))
                } else if (itemId == 2131363097) {
                    val analytics = trackingViewModel.analytics
                    analytics.sender.track(
                        AnalyticsEvent("live_tracking_click_race_info", AnalyticsProperties(null, 3))
                    )

                    val navController = locationBinding
                    val race = raceDetailViewModel.raceLive.value
                    c_2.z(navController, ActionTrackingMapToRaceDetail(race?.id ?: noRaceId))
                }
            }
        }
        return true
    }

    /**
     * Only gestures clear the selection, so camera moves started by animateCamera, such as
     * following a location or a POI, keep it.
     */
    override fun onCameraMoveStarted(reason: Int) {
        // The user moved the map, stop following the selected participant
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            fragment.trackingViewModel.selectParticipantId(null)
        }
    }

    /**
     * The result map itself is not read; each branch checks the permission again through
     * checkHasLocationPermission.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        with(fragment) {
            when (branch) {
                // Location permission result
                0 -> {
                    // Check if we have the permission
                    if (checkHasLocationPermission(false)) {
                        // The my-location layer is enabled only after the permission check above
                        // has passed.
                        map?.isMyLocationEnabled = true

                        // Re-enable location updates
                        val filterState = mapViewModel.filter.value
                        if (filterState != null && filterState.locationVisible) {
                            requestLocationUpdates()
                        }
                    }
                }

                else -> {
                    // Check if we have the permission or if there has been a permanent denial
                    if (!checkHasLocationPermission(true)) {
                        // When permission is missing and neither location permission asks for a
                        // rationale, the dialog's positive button goes to TrackingMapClickListener
                        // with branch 2; when a rationale is still asked for, the location error
                        // dialog is shown instead.
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) &&
                            !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                        ) {
                            val builder = CustomDialogBuilder(requireContext())
                            builder.setIcon(2131231590, null)
                            builder.setTitle(2132017631)
                            builder.setMessage(2132017630)
                            builder.setPositiveButton(2132017629, TrackingDialogClickListener(fragment, 2))
                            builder.setNegativeButton(2132017546)
                            builder.show()
                        } else {
                            showLocationErrorDialog()
                        }
                    } else {
                        map?.isMyLocationEnabled = true

                        // Re-enable location updates
                        val filterState = mapViewModel.filter.value
                        if (filterState != null) {
                            if (filterState.locationVisible) {
                                requestLocationUpdates()
                            } else {
                                // When the filter does not ask for location, updates are not
                                // started and checkLocationPermission runs with a
                                // TrackingLocationTask instead.
                                checkLocationPermission(false, TrackingLocationTask(fragment, false))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onInfoWindowClick(marker: Marker) {
        with(fragment) {
            // The marker tag decides the action; markers with any other tag, or none, are ignored.
            when (val tag = marker.tag) {
                is Participant -> {
                    // Clear the poi
                    trackingViewModel.updateSelectedMarker(null)

                    // Clearing the POI first keeps only one kind of selection active.
                    trackingViewModel.selectParticipantId(tag.id)
                }

                is TimingLoop -> {
                    val viewModel = trackingViewModel
                    val position = marker.position
                    // A timing loop marker selects the POI marker at exactly the same position, if
                    // one exists; a tag that isn't a Poi passes null and clears the POI selection.
                    val poiMarker = viewModel.poiMarkers.find { it.position == position }
                    if (poiMarker != null) {
                        trackingViewModel.updateSelectedMarker(poiMarker.tag as? Poi)
                    }
                }

                is Poi -> {
                    // Map marker interaction
                    trackingViewModel.updateSelectedMarker(tag)
                }
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the left, right and top system bar insets become margins on content, and the insets
        // are returned unconsumed so other views still receive them.
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        with(fragment.binding.content) {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = systemBars.left
                rightMargin = systemBars.right
                topMargin = systemBars.top
            }
        }

        return insets
    }
}
