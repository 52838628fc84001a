package app.event.detail

import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.data.model.Event

/** Where the event takes place on the detail's map; null when the event has no coordinates. */
internal val Event.location: LatLng?
    get() = if (latitude != null && longitude != null) LatLng(latitude, longitude) else null
