/*
 * Shows the user's profile QR code in a bottom sheet that opens fully expanded. On view creation
 * it logs an analytics event, pads for system bars, tints controls with the event's primary color
 * and wires share and retry to the QR view model. The activity-scoped startup view model fills the
 * tag view. The QR view model's qr value switches between progress and QR, and a String value is
 * encoded into a bitmap with ZXing.
 */
package nu.veldezo.event_core.feature.profile.qr

import app.dispatch.AnalyticsEvent
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import dagger.hilt.android.AndroidEntryPoint
import event.state.EventState
import extensions.viewBinding
import navigation.lazyNavigationEntry
import nu.veldezo.event_core.databinding.FragmentProfileQrBottomSheetBinding
import profileqr.ProfileQrViewModel
import app.startup.StartupViewModel

@AndroidEntryPoint
class ProfileQrBottomSheetFragment : Hilt_ProfileQrBottomSheetFragment() {

    val binding by viewBinding(FragmentProfileQrBottomSheetBinding::bind)

    val qrViewModel: ProfileQrViewModel by viewModels()
    private val startupViewModel: StartupViewModel by activityViewModels()
    private val session by lazyNavigationEntry()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // With skipCollapsed set, the sheet opens fully expanded and a downward drag hides it
            // instead of stopping at a collapsed height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup views
        qrViewModel.tracker.analytics.track(AnalyticsEvent("show_qr_view"))
        // Requires binding.parent to have a LayoutTransition; false keeps its change animations
        // from also animating ancestor layouts.
        binding.parent.layoutTransition.setAnimateParentHierarchy(false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Bottom padding equals the system bar height, so the last content can scroll above
            // the navigation bar; the insets are returned unchanged for child views.
            binding.scrollView.updatePadding(bottom = systemBars.bottom)
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.footer) { footer, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            footer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The footer is lifted by a margin instead of padding, which moves the whole view
                // above the system bars.
                bottomMargin = systemBars.bottom
            }
            insets
        }
        binding.qr.imageTintList = EventState.primaryColorStateList
        binding.done.imageTintList = EventState.primaryColorStateList
        binding.copy.imageTintList = EventState.primaryColorStateList
        binding.retry.imageTintList = EventState.primaryColorStateList
        binding.share.apply {
            iconTint = EventState.primaryColorStateList
            setTextColor(EventState.primaryColor)
            setOnClickListener { qrViewModel.onShareClicked() }
        }
        binding.retryButton.setOnClickListener { qrViewModel.onRetryClicked() }
        binding.progress.indeterminateTintList = EventState.primaryColorStateList

        // Startup observer
        startupViewModel.profileLiveData.observe(viewLifecycleOwner) { profile ->
            binding.tagID.setTagContent(binding.root, resources, profile)
        }

        // QR observer
        qrViewModel.qr.observe(viewLifecycleOwner, Observer {
            // Worked cases: null shows only progress; a String hides progress and shows qr, share
            // and description; any other value hides all four.
            binding.progress.isVisible = it == null
            binding.qr.isVisible = it is String
            binding.share.isVisible = binding.qr.isVisible
            binding.description.isVisible = binding.qr.isVisible

            if (it is String) {
                // The text is encoded as a QR matrix requested at 200 by 200 and turned into a
                // bitmap by BarcodeEncoder. The imageTintList set above then tints it, and this
                // runs on the main thread for each String emitted.
                val multiFormatWriter = MultiFormatWriter()
                val bitMatrix = multiFormatWriter
                    .encode(
                        it,
                        BarcodeFormat.QR_CODE,
                        200,
                        200
                    )
                val barcodeEncoder = BarcodeEncoder()
                val bitmap = barcodeEncoder.createBitmap(bitMatrix)
                binding.qr.setImageBitmap(bitmap)
            }
        })
    }
}
