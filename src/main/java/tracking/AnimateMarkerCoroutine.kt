package tracking

import app.tracking.RaceDetailViewModel
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import maplayer.MarkerAnimation

/**
 * Moves a participant's marker along one route step, from the passing's fraction of the step to
 * its end, over the animation's duration; a stopped marker stays where it is.
 */
class AnimateMarkerCoroutine(
    private val viewModel: RaceDetailViewModel,
    private val animation: MarkerAnimation,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val marker = animation.marker ?: return
        if (animation.stopped) return
        val start = animation.start
        val end = animation.end
        while (true) {
            val elapsed = System.currentTimeMillis() - animation.startTime
            val t = if (animation.duration <= 0) 1.0
            else (animation.fraction + elapsed / animation.duration).coerceAtMost(1.0)
            val position = LatLng(
                start.latitude + (end.latitude - start.latitude) * t,
                start.longitude + (end.longitude - start.longitude) * t,
            )
            marker.position = position
            animation.polyline?.points = listOf(position, end)
            if (t >= 1.0) return
            delay(16)
        }
    }
}
