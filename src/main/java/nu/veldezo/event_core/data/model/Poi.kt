package nu.veldezo.event_core.data.model

import android.content.Context
import android.os.Parcelable
import app.util2.SportUiUtils
import kotlinx.parcelize.Parcelize

/**
 * A point of interest on a race's map (a timing loop, a drinks post...): its label and icon, a
 * free description and address, its position, and its distance in metres from the start when it
 * lies on the course. Passed between screens as a parcel (`key_selected_poi`).
 */
@Parcelize
data class Poi(
    val label: String,
    val icon: Icon?,
    val description: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val distance: Double?,
) : Parcelable {

    /**
     * The distance from the start in the user's unit ("5 km"), followed by the address when there
     * is one; empty when the point has neither.
     */
    fun getReadableDescription(context: Context): String =
        listOfNotNull(
            distance?.let { SportUiUtils.formatDistance(it, context, true) },
            address.takeIf { it.isNotEmpty() },
        ).joinToString(" · ")
}
