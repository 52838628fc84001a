// Stand-in for the shrunk CameraX stream specification value (StreamSpec): resolution, dynamic
// range, expected frame rate range and optional implementation options.
package androidx.camera.core.impl

import android.util.Range
import android.util.Size
import androidx.camera.core.u_2
import config.ImplementationConfig

data class g_2(
    val resolution: Size,
    val dynamicRange: u_2,
    val expectedFrameRateRange: Range<Int>,
    val implementationOptions: ImplementationConfig?,
)
