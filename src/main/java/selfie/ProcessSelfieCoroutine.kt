/*
 * Builds the final selfie image. It shows loading, then mirrors and scales the camera bitmap on
 * Dispatchers.Default and loads the overlay image. When the overlay asks for it, it also renders a
 * participant overlay view. It then merges the layers, publishes the result to mutableSelfie,
 * tracks an analytics event and calls saveSelfie. Layers stack in order: camera bitmap, then
 * overlay image, then participant view.
 */
package selfie

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import app.dispatch.AnalyticsEvent
import app.logging.AppLogger
import app.overlay.ChannelDispatchersProvider
import app.analytics.AnalyticsParams
import app.util2.SportUiUtils
import app.util4.DateTimeConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.data.model.SelfieOverlay

suspend fun processSelfieCoroutine(
    viewModel: SelfieViewModel,
    mirroredBitmap: Bitmap,
    transform: CameraOption,
    context: Context,
    overlay: SelfieOverlay?
) {
    viewModel.startLoading()
    val bitmap =
        withContext(Dispatchers.Default) {
            mirrorBitmapCoroutine(
                transform,
                mirroredBitmap
            )
        }
    val overlayUrl = overlay?.imageUrl
    val bitmapOverlay =
        viewModel.loadOverlayBitmap(context, overlayUrl)
    val participant = viewModel.participant.value
    val bitmapOverlay2 =
        if (overlay != null && overlay.showParticipant && participant?.overlayInfo != null) {
            val overlayView = ChannelDispatchersProvider.get().getOverlayView(context, participant)
            // Lay the overlay out at 1024x1024 before rendering it
            overlayView.measure(
                View.MeasureSpec.makeMeasureSpec(1024, 1073741824),
                View.MeasureSpec.makeMeasureSpec(1024, 1073741824)
            )
            SportUiUtils.run { com.bumptech.glide.d_2.M(overlayView).fitBitmapTo1024() }
        } else null
    val bitmap3 = DateTimeConverter.mergeBitmaps(
        DateTimeConverter.mergeBitmaps(
            bitmap,
            bitmapOverlay
        ), bitmapOverlay2
    )
    // The merged bitmap is published before tracking and saving, so observers see it even if
    // saving fails.
    viewModel.mutableSelfie.value = bitmap3
    // The event carries the overlay name, which is null when no overlay was chosen.
    viewModel.sessionStore.tracker.track(
        AnalyticsEvent("selfie_made_photo", AnalyticsParams(overlay?.name))
    )
    AppLogger.instance.log("SELFIE | Processing done. Saving started.")
    viewModel.saveSelfie()
}
