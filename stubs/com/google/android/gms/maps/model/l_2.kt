// Stand-in for the shrunk Maps SDK Polyline (a line drawn on the map) under the name the code calls;
// it is the published type.
package com.google.android.gms.maps.model

typealias l_2 = Polyline
