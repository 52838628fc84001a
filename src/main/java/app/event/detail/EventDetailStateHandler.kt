/*
 * Applies observed values to the event detail sheet; kind, fixed per instance, decides how the
 * untyped value is cast and applied. Kind 0 rebuilds sport chips in the sports layout and
 * registers their ids with the Flow helper. Kinds 1 and 2 toggle whole sections and feed the item
 * and race adapters. Kind 3 adds markers to the fragment's map and animates the camera to fit
 * them. Any other kind tears down item jobs, recycler adapters and the map. Kinds 0 to 2 read
 * views through fragment.binding, while teardown uses the binding passed in.
 */
package app.event.detail

import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.media.handlers.DimensionUtils.dpToPx
import app.markers.raceMarkerIcon
import app.util.observeLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import nu.veldezo.event_core.components.SportChip
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.databinding.FragmentEventDetailBottomSheetBinding
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

/**
 * Applies state updates to the event detail sheet; [kind] selects the update.
 */
class EventDetailStateHandler(private val fragment: EventDetailBottomSheetFragment, private val kind: Int) : (Any?) -> Unit {

    /**
     * The casts are unchecked: a list with the wrong element type passes here and fails only where
     * an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val sports = value as List<Sport>
                // An empty list skips the rebuild, so chips from an earlier update stay in
                // sportsLayout, which is hidden below.
                if (sports.isNotEmpty()) {
                    // Remove the chips of a previous update before adding the new ones
                    val referencedIds = fragment.binding.sportsFlow.referencedIds
                    for (id in referencedIds) {
                        val chip = fragment.binding.sportsLayout.findViewById<View>(id)
                        fragment.binding.sportsLayout.removeView(chip)
                    }
                    val chipIds = ArrayList<Int>()
                    for (sport in sports) {
                        // Sport.UNKNOWN gets no chip, so a list holding only UNKNOWN leaves the
                        // layout visible with no chips.
                        if (sport != Sport.UNKNOWN) {
                            val chip = SportChip(fragment.requireContext())
                            chip.setSport(sport)
                            // The collected ids become the Flow's referencedIds, which the removal
                            // loop uses on the next update to find these chips.
                            chipIds.add(chip.id)
                            fragment.binding.sportsLayout.addView(chip)
                        }
                    }
                    fragment.binding.sportsFlow.referencedIds = chipIds.toIntArray()
                    // EventDetailLayoutCallback(0) calls requestLayout on the Flow it receives.
                    fragment.binding.sportsFlow.observeLayout(EventDetailLayoutCallback(0))
                }
                fragment.binding.sportsLayout.visibility = if (sports.isEmpty()) View.GONE else View.VISIBLE
            }
            1 -> {
                val items = value as List<*>
                // Header, recycler and divider share one condition, so the section is shown or
                // hidden as a unit; submitItems runs even for an empty list.
                fragment.binding.itemsHeader.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
                fragment.binding.itemsRecycler.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
                fragment.binding.itemsDivider.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
                fragment.itemAdapter.submitItems(items)
            }
            2 -> {
                val races = value as List<Race>
                fragment.binding.raceHeader.visibility = if (races.isNotEmpty()) View.VISIBLE else View.GONE
                fragment.binding.raceRecycler.visibility = if (races.isNotEmpty()) View.VISIBLE else View.GONE
                fragment.binding.raceDivider.visibility = if (races.isEmpty()) View.GONE else View.VISIBLE
                fragment.raceAdapter.submitList(races)
            }
            3 -> {
                val races = value as List<Race>
                val points = ArrayList<LatLng>()
                for (race in races) {
                    // Only the first route point of a race is used; a race with no routes adds
                    // neither a marker nor a bounds point.
                    val start = race.routes.firstOrNull()
                    if (start != null) {
                        points.add(start)
                        // Each start gets two markers: a drawable icon centred on the point
                        // (anchor 0.5, 0.5) and a labelled race icon anchored at bottom centre
                        // (0.5, 1.0). Without a map the point is still kept for the camera bounds.
                        fragment.googleMap?.let { map ->
                            val drawable = ContextCompat.getDrawable(fragment.requireContext(), 2131231527)
                            val bitmap = drawable?.toBitmap()
                            val options = MarkerOptions()
                                .position(start)
                                .icon(if (bitmap != null) g_2.l(bitmap) else null)
                                .anchor(0.5f, 0.5f)
                            map.addMarker(options)
                        }
                        fragment.googleMap?.let { map ->
                            val options = MarkerOptions()
                                .position(start)
                                .icon(raceMarkerIcon(fragment.requireContext(), race.name, true))
                                .anchor(0.5f, 1.0f)
                            map.addMarker(options)
                        }
                    }
                }
                // Without race coordinates, fall back to the event location
                if (points.isEmpty()) {
                    val event = fragment.viewModel.eventLiveData.value
                    if (event != null) {
                        val location = event.location
                        if (location != null) {
                            points.add(location)
                            val race = races.firstOrNull()
                            // In the fallback the first race's name labels the event location;
                            // with an empty race list the location still sets the camera, but no
                            // markers are added.
                            if (race != null) {
                                fragment.googleMap?.let { map ->
                                    val drawable = ContextCompat.getDrawable(fragment.requireContext(), 2131231527)
                                    val bitmap = drawable?.toBitmap()
                                    val options = MarkerOptions()
                                        .position(location)
                                        .icon(if (bitmap != null) g_2.l(bitmap) else null)
                                        .anchor(0.5f, 0.5f)
                                    map.addMarker(options)
                                }
                                fragment.googleMap?.let { map ->
                                    val options = MarkerOptions()
                                        .position(location)
                                        .icon(raceMarkerIcon(fragment.requireContext(), race.name, true))
                                        .anchor(0.5f, 1.0f)
                                    map.addMarker(options)
                                }
                            }
                        }
                    }
                }
                // Bounds include every collected point; for example two race starts give a box
                // spanning both, and a single point gives a box of zero size.
                if (points.isNotEmpty()) {
                    val builder = LatLngBounds.Builder()
                    for (point in points) {
                        builder.include(point)
                    }
                    val bounds = builder.build()
                    // The follow-up zoom runs only in onFinish; onCancel is empty, so an
                    // interrupted animation leaves the fitted view as it is.
                    fragment.googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, dpToPx(24)), object : GoogleMap.CancelableCallback {
                        override fun onFinish() {
                            // Zoom out eight levels from the current camera position
                            fragment.googleMap?.cameraPosition?.let { position ->
                                fragment.googleMap?.moveCamera(CameraUpdateFactory.zoomTo(position.zoom - 8))
                            }
                        }

                        override fun onCancel() {
                        }
                    })
                }
            }
            else -> {
                val binding = value as FragmentEventDetailBottomSheetBinding
                // Every pending item job is cancelled, then the list is emptied, so the adapter
                // keeps no job references.
                val jobs = fragment.itemAdapter.jobs
                for (job in jobs) {
                    job.cancel(null)
                }
                jobs.clear()
                // After the adapters are detached and googleMap is set to null, later kind 3 calls
                // add no markers and move no camera, since each map access is null-guarded.
                binding.raceRecycler.adapter = null
                binding.itemsRecycler.adapter = null
                fragment.googleMap?.clear()
                fragment.googleMap = null
            }
        }
    }
}
