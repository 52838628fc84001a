// Stand-in for the shrunk line cap of play-services-maps (Cap by type: 0 butt, 1 square, 2 round)
// under the name the code calls; the published Cap does the work.
package com.google.android.gms.maps.model

class c_2(type: Int) : Cap(type)
