/*
 * Applies view model state to the selfie screen, with one branch per index. The branches cover the
 * logo URI, loading overlay, torch and flash icon, overlay lists, captured preview, newly bound
 * camera, selfie creation and pager position. Every branch casts its argument to the type it
 * expects, so each instance must receive the matching value or the cast throws ClassCastException.
 */
package selfie

import android.graphics.Bitmap
import android.view.View
import android.widget.ScrollView
import androidx.camera.core.Camera
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsParams
import app.dispatch.AnalyticsEvent
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SelfieOverlay
import nu.veldezo.event_core.feature.selfie.SelfieFragment

// Callbacks that update the selfie screen from its state; [index] selects which one runs.
class SelfieStateObserver(
    val fragment: SelfieFragment,
    val index: Int
) : (Any?) -> Any {
    override fun invoke(parameter: Any?): Any {
        when (index) {
            0 -> {
                val profile = parameter as Profile?

                fragment.viewModel.logoImageUri.value = profile?.participant?.id
            }
            1 -> {
                val loading = parameter as Boolean

                fragment.binding.loadingOverlay.isVisible = loading
            }
            2 -> {
                val enabled = parameter as Boolean

                // If no camera is bound yet, the torch call is skipped, but the icon still follows
                // the value.
                fragment.cameraHelper.camera
                    ?.cameraControl
                    ?.enableTorch(enabled)

                fragment.binding.flashButton.setImageResource(if (enabled) 2131231490 else 2131231491)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = parameter as Pair<List<SelfieOverlay>?, Participant?>
                val overlays = pair.first
                val participant = pair.second

                // Submit the list to the view pager
                val pagerAdapter = fragment.pagerAdapter
                pagerAdapter.participant = participant
                // A null list becomes empty, which clears both the pager and the thumbnails.
                pagerAdapter.submitList(overlays ?: emptyList())

                // Set the items for the thumbnails
                val thumbnailAdapter = fragment.cameraSession
                val items = thumbnailAdapter.items
                items.clear()
                items.addAll(overlays ?: emptyList())
                // A full refresh is needed because the thumbnail list was changed in place, with
                // no per-item notifications.
                thumbnailAdapter.notifyDataSetChanged()

                fragment.binding.overlayList.visibility = View.VISIBLE
            }
            4 -> {
                val bitmap = parameter as Bitmap?

                if (bitmap != null) {
                    fragment.binding.preview.image.setImageBitmap(bitmap)
                    (fragment.binding.preview.root as ScrollView).visibility = View.VISIBLE
                    // Unbinding stops the live preview while the captured photo is shown. A null
                    // bitmap rebinds the camera, but only if permission is held.
                    fragment.cameraHelper.cameraProvider?.unbindAll()
                } else {
                    if (fragment.hasCameraPermission) {
                        fragment.cameraHelper.bindCamera()
                    }
                    (fragment.binding.preview.root as ScrollView).visibility = View.GONE
                }
            }
            5 -> {
                val camera = parameter as Camera

                // Update flash button
                fragment.viewModel.flash.value = false
                fragment.binding.flashButton.visibility =
                    if (camera.cameraInfo.hasFlashUnit()) View.VISIBLE else View.GONE
            }
            6 -> {
                val bitmap = parameter as Bitmap

                val viewModel = fragment.viewModel
                val context = fragment.requireContext()
                // The selector and overlay are read when the bitmap arrives, then passed to
                // createSelfie.
                val camera = fragment.cameraHelper.cameraSelector
                val selectedOverlay = viewModel.selectedOverlay
                viewModel.viewModelScope.launch {
                    viewModel.createSelfie(bitmap, camera, context, selectedOverlay)
                }

                // Analytics is logged right after the launch, without waiting for createSelfie to
                // finish.
                val overlay = viewModel.selectedOverlay
                val sessionStore = viewModel.sessionStore
                sessionStore.analytics.logEvent(AnalyticsEvent("selfie_click_create_selfie", AnalyticsParams(overlay?.name)))
            }
            else -> {
                val position = parameter as Int

                // The pager is set only when the position changes. For example, position 2 while
                // page 2 is already shown leaves the pager untouched.
                if (position != fragment.binding.overlayPager.currentItem) {
                    fragment.binding.overlayPager.currentItem = position
                }
            }
        }
        return Unit
    }
}
