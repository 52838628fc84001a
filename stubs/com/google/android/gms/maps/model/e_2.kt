// Stand-in for the shrunk Maps SDK Marker under the name the code calls; it is the published type.
package com.google.android.gms.maps.model

typealias e_2 = Marker
