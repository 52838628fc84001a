/*
 * Places one participant's marker at its position on the route for a given replay time. It takes
 * the latest passing at or before that time and turns it into a route index and fraction: the
 * route end for a FINISH passing, otherwise the distance covered since the passing, computed with
 * computeValue. It interpolates a position between that point and the next one. It then updates
 * the marker on the main thread. The view model launches one run per route and cancels the
 * previous one.
 */
package app.race.replay

import android.content.Context
import app.core.TaggedHolder
import app.geo.SphericalUtils
import app.event.ui.IndexWithFraction
import app.route.computeValue
import com.google.android.gms.maps.model.LatLng
import java.time.Duration
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.data.model.TimingLoopType

class ReplayCameraUpdate(
    private val points: List<LatLng>,
    private val passings: List<ReplayPassing>,
    private val mapState: TaggedHolder,
    private val time: Duration,
    private val context: Context,
    private val zoomLevel: Int,
    private val color: Int,
    private val following: Boolean,
) {

    suspend fun run() {
        // With no route points there is nothing to place.
        if (points.isEmpty()) {
            return
        }

        val lastPointIndex = points.indices.last

        // Find the current passing
        val currentPassing = passings
            .sortedBy { it.time }
            .lastOrNull { it.time <= time }
            ?: return

        val pointsAndFraction = if (currentPassing.timingLoopType == TimingLoopType.FINISH) {
            // If this is a FINISH passing set the index to the end of the route
            IndexWithFraction(0f, points.indices.last)
        } else {
            // Otherwise interpolate the distance of the passing to the current time
            val timeSinceLoop = max(0L, time.toMillis() - currentPassing.time.toMillis()) / 1000.0
            val distance = currentPassing.speed * timeSinceLoop

            computeValue(distance, currentPassing.routeIndex, points)
        }

        // Clamping keeps both indexes on the route. At the last point both are equal, so the
        // position is that point.
        val index = pointsAndFraction.index.coerceAtMost(lastPointIndex)
        val nextIndex = index.inc().coerceAtMost(lastPointIndex)

        // Interpolate between the current point and the next
        val position = SphericalUtils.interpolate(points[index], points[nextIndex], pointsAndFraction.fraction.toDouble())
        val label = currentPassing.label()
        withContext(Dispatchers.Main) {
            mapState.updateMarker(
                currentPassing.participantId,
                zoomLevel,
                following,
                position,
                context,
                color,
                label,
            )
        }
    }
}
