/*
 * Dispatches clicks on the selfie screen by index. 0 and 4 forward to the shutter handler, 1
 * captures a photo, 2 toggles the flash value, and 3 swaps between the front and back camera. 5
 * shares to the timeline, and any other index shares with friends.
 */
package selfie

import android.view.View
import app.analytics.AnalyticsParams
import app.dispatch.AnalyticsEvent
import chat.ChatSheetConfig
import nu.veldezo.event_core.feature.selfie.SelfieFragment

// One click listener for the interactive elements of the selfie screen; [index] selects
// which element's behaviour runs.
class SelfieClickListener(
    val fragment: SelfieFragment,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                fragment.onShutterClicked()
            }
            1 -> {
                if (fragment.hasCameraPermission) {
                    // Clears the previous URI so that a later share saves the new selfie instead
                    // of reusing an old file.
                    fragment.viewModel.pendingSelfieUri = null
                    fragment.binding.loadingOverlay.visibility = View.VISIBLE
                    val controller = fragment.cameraHelper
                    val onBitmap = SelfieStateObserver(fragment, 6)
                    val onError = SelfieFragmentAction(fragment, 1)
                    val executor = controller.executor
                    // The capture result goes to ChatSheetConfig together with the controller,
                    // observer index 6 for the bitmap and action index 1 for failure. The failure
                    // path hides the loading overlay shown above.
                    controller.imageCapture.takePicture(executor, ChatSheetConfig(controller, onBitmap, onError))
                }
            }
            2 -> {
                val flash = fragment.viewModel.flash
                // A null flash value counts as off, so the first tap turns the flash on.
                flash.value = !(flash.value ?: false)
            }
            3 -> {
                val controller = fragment.cameraHelper
                controller.cameraSelector =
                    if (controller.cameraSelector == FrontCameraOption) BackCameraOption else FrontCameraOption
                // Setting the selector alone changes nothing until bindCamera runs again.
                controller.bindCamera()
            }
            4 -> {
                fragment.onShutterClicked()
            }
            5 -> {
                val viewModel = fragment.viewModel
                val overlay = viewModel.selectedOverlay
                val sessionStore = viewModel.sessionStore
                sessionStore.analytics.logEvent(AnalyticsEvent("selfie_click_share_on_timeline", AnalyticsParams(overlay?.name)))
                // An already saved URI is reused directly. Otherwise the selfie is saved first,
                // and SelfieSavedCallback with index 2 receives the result.
                val uri = viewModel.pendingSelfieUri
                if (uri != null) {
                    viewModel.timelineShareUri.value = uri
                } else {
                    viewModel.withSelfieUri(viewModel.selfie.value, SelfieSavedCallback(viewModel, 2))
                }
            }
            else -> {
                val viewModel = fragment.viewModel
                val overlay = viewModel.selectedOverlay
                val sessionStore = viewModel.sessionStore
                sessionStore.analytics.logEvent(AnalyticsEvent("selfie_click_share_with_friends", AnalyticsParams(overlay?.name)))
                val uri = viewModel.pendingSelfieUri
                if (uri != null) {
                    viewModel.friendsShareUri.value = uri
                } else {
                    viewModel.withSelfieUri(viewModel.selfie.value, SelfieSavedCallback(viewModel, 1))
                }
            }
        }
     }
}
