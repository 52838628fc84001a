package app.event

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.j_2
import com.google.android.gms.maps.model.m_2

/** Adds the marker [options] describe to this map; null when the map refused it. */
fun GoogleMap.addMarker(options: j_2): Marker? = addMarker(options.toMarkerOptions())

/** Adds the line [options] describe to this map. */
fun GoogleMap.addPolyline(options: m_2): Polyline = addPolyline(options.toPolylineOptions())
