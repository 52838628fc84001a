// Stand-in for CameraX's shrunk CameraControlInternal under the name the code calls, with the
// members that `app.util.ProfileInstallerBridge` (its empty instance) overrides.
package androidx.camera.core.impl

import android.graphics.Rect
import java.util.ArrayList

interface o {
    fun H(config: x_2?)
    fun L(): Rect
    fun P(i: Int)
    fun W(value: W_2?)
    fun X(list: ArrayList<*>?, i: Int, i2: Int): com.google.common.util.concurrent.g_2
    fun a(i: Int)
    fun b0(z: Boolean): com.google.common.util.concurrent.g_2
    fun f0(): x_2?
    fun j()
    fun r0()
}
