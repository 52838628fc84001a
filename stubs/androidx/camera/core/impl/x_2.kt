// Stand-in for CameraX's shrunk camera config type under the name the code calls; it is only passed
// and returned.
package androidx.camera.core.impl

interface x_2
