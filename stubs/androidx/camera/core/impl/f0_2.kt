// Stand-in for the shrunk CameraX UseCaseConfig under the name the code calls.
package androidx.camera.core.impl

interface f0_2
