/*
 * Holds a visibility flag, a list of points of interest and an optional active one.
 */
package app.tracking

import nu.veldezo.event_core.data.model.Poi

data class PoiData(
    val visible: Boolean,
    val pois: List<Poi>,
    val activePoi: Poi?,
)
