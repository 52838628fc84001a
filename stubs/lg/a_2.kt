// Stand-in for the shrunk colour constants of the app's Compose theme under the name the code
// calls, packed as android.graphics.Color packs them.
package lg

import android.graphics.Color

object a_2 {
    /** The fill of a participant chip: white. */
    @JvmField
    val d: Long = Color.pack(Color.WHITE)
}
