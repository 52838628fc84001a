// Stand-in for the shrunk ExoPlayer constants (C) under the name the code calls.
package player

import com.google.android.exoplayer2.C
import java.util.UUID

object PlayerConstants {
    /** The nil UUID, reported as the DRM scheme of a session that has none. */
    @JvmField
    val defaultUuid: UUID = C.UUID_NIL
}
