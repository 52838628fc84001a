// Stand-in for a shrunk CameraX session value under the name the code calls; it is only passed.
package androidx.camera.core.impl

interface W_2
