/*
 * Fits the map camera to the route once a view reports its size. It passes the reported width and
 * height to MapOverlays.fitCameraToPath, and falls back to the stored widthPx and heightPx when
 * either reported value is not positive.
 */
package app.event

import android.view.View
import com.google.android.gms.maps.model.LatLng
import maps.FilterMapController

class PathFitListener(
    val map: FilterMapController?,
    val path: List<LatLng>,
    val widthPx: Int,
    val heightPx: Int,
) : (View, Int, Int) -> Unit {
    override fun invoke(
        fittedView: View,
        newWidth: Int,
        newHeight: Int,
    ) {
        // For example, a reported size of 0 by 800 still falls back to the stored size, since both
        // sides must be positive.
        if (newWidth > 0 && newHeight > 0) {
            MapOverlays.fitCameraToPath(map, path, newWidth, newHeight)
        } else {
            MapOverlays.fitCameraToPath(map, path, widthPx, heightPx)
        }
    }
}
