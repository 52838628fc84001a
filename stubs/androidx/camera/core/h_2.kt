// Stand-in for the shrunk CameraX SurfaceRequest.Result under the name the code calls: the result
// code a (0 the surface was used, 1 the request was cancelled) for surface b.
package androidx.camera.core

import android.view.Surface

class h_2(@JvmField val a: Int, @JvmField val b: Surface)
