// Stand-in for the shrunk CameraX capture callback that fans each event out to a list of callbacks
// (Camera2CaptureCallbacks.ComboSessionCaptureCallback) under the name the code calls.
package capture

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult

/**
 * onCaptureBufferLost is not overridden in this stub, so lost-buffer events reach the platform's
 * empty default. CameraX's combo callback forwards them to each listed callback.
 */
class CaptureCallbacks(callbacks: List<CameraCaptureSession.CaptureCallback>) :
    CameraCaptureSession.CaptureCallback() {

    private val callbacks = callbacks.toList()

    override fun onCaptureStarted(session: CameraCaptureSession, request: CaptureRequest, timestamp: Long, frameNumber: Long) {
        callbacks.forEach { it.onCaptureStarted(session, request, timestamp, frameNumber) }
    }

    override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) {
        callbacks.forEach { it.onCaptureProgressed(session, request, partialResult) }
    }

    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        callbacks.forEach { it.onCaptureCompleted(session, request, result) }
    }

    override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) {
        callbacks.forEach { it.onCaptureFailed(session, request, failure) }
    }

    override fun onCaptureSequenceCompleted(session: CameraCaptureSession, sequenceId: Int, frameNumber: Long) {
        callbacks.forEach { it.onCaptureSequenceCompleted(session, sequenceId, frameNumber) }
    }

    override fun onCaptureSequenceAborted(session: CameraCaptureSession, sequenceId: Int) {
        callbacks.forEach { it.onCaptureSequenceAborted(session, sequenceId) }
    }
}
