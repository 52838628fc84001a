// Stand-in for the shrunk Maps SDK BitmapDescriptor (a marker icon) under the name the code calls;
// it is the published type.
package com.google.android.gms.maps.model

typealias b_2 = BitmapDescriptor
