// Stand-in for the shrunk CameraX dynamic range type (DynamicRange: SDR, HLG, HDR10...) under the
// name the code calls.
package androidx.camera.core

class u_2
