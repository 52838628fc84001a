// Stand-in for the shrunk internal of an image loader (the keys of a request's typed extras) under
// the name the code calls: Coil's own keys.
package request

import coil3.Extras
import coil3.request.allowHardware
import coil3.request.transformations
import coil3.transform.Transformation

object RequestExtras {
    /** Whether the request may produce hardware bitmaps; true unless set. */
    @JvmField
    val allowHardware: Extras.Key<Boolean> = Extras.Key.allowHardware

    /** The transformations the request applies; none unless set. */
    @JvmField
    val transformations: Extras.Key<List<Transformation>> = Extras.Key.transformations
}
