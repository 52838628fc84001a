// Stand-in for the shrunk CameraX output configuration value (SessionConfig.OutputConfig): a surface,
// the surfaces that share it, its surface group and its dynamic range.
package androidx.camera.core.impl

import androidx.camera.core.u_2

data class f_2(
    val surface: z_2,
    val sharedSurfaces: List<z_2>,
    val surfaceGroupId: Int,
    val dynamicRange: u_2,
)
