// Stand-in for the shrunk CameraX SessionConfig under the name the code calls.
package androidx.camera.core.impl

open class Z_2
