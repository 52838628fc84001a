// Stand-in for the shrunk CameraX surface handle (DeferrableSurface) under the name the code calls:
// a surface that a capture session outputs to.
package androidx.camera.core.impl

abstract class z_2
