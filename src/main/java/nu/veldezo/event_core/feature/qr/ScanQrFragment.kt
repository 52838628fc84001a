/*
 * Shows a live camera scanner that keeps decoding codes and passes each result to
 * ProfileQrViewModel.onQrScanned, while the view model's loading, error and navigation outputs
 * drive the spinner, short toasts and the nav controller. Decoding starts in onViewCreated when
 * camera permission is already held. Otherwise it starts from the permission launcher's callback,
 * reached either directly or through a rationale dialog, and a denial navigates back up. onResume
 * and onPause resume and pause the scanner and switch the status bar between black and the app's
 * system bar color.
 */
package nu.veldezo.event_core.feature.qr

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import app.feature.compose.AlertDialogBuilder
import com.journeyapps.barcodescanner.BarcodeResult
import dagger.hilt.android.AndroidEntryPoint
import delegates.observeEvent
import util.viewBinding
import event.qr.ProfileQrViewModel
import event.state.EventState
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentScanQrBinding
import nu.veldezo.event_core.util.UrlLauncher

/**
 * Fragment for scanning a QR code using the camera
 */
@AndroidEntryPoint
class ScanQrFragment : Hilt_ScanQrFragment() {

    val binding by viewBinding(FragmentScanQrBinding::bind)

    /**
     * Scoped to this fragment, so the scan state lives as long as this screen's back stack entry.
     */
    private val viewModel by viewModels<ProfileQrViewModel>()

    val navController by UrlLauncher.lazyNavController(this)

    /** Reads a code that the scanner decoded. */
    fun onBarcodeScanned(result: BarcodeResult) = viewModel.onQrScanned(result)

    /**
     * Restores the app's system bar color that onViewCreated and onResume replace with black for this screen.
     */
    override fun onPause() {
        super.onPause()
        // Stops the camera preview and decoding while the screen is not in the foreground;
        // onResume starts them again.
        binding.scanner.pause()
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.system_bar)
    }

    override fun onResume() {
        super.onResume()
        binding.scanner.resume()
        // Set on every resume because onPause puts the app color back, so returning to this screen
        // must switch it to black again.
        requireActivity().window.statusBarColor = Color.BLACK
    }

    /**
     * Registered as a property initializer, so registration happens when the fragment is
     * constructed, before it is created, as the Activity Result API requires. The callback
     * receives true only if CAMERA was granted.
     */
    val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                // decodeContinuous reports every decoded frame rather than only the first, so the
                // view model can receive the same code more than once.
                binding.scanner.decodeContinuous { result -> viewModel.onQrScanned(result) }
            } else {
                // Without the camera this screen cannot scan, so a denial leaves it.
                navController.navigateUp()
            }
        }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        requireActivity().window.statusBarColor = Color.BLACK

        // The top padding equals the system bar inset so the content starts below the status bar.
        // The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(top = systemBars.top)
            windowInsets
        }
        /* Set up for scanning */
        if (UrlLauncher.hasCameraPermission(this@ScanQrFragment)) {
            binding.scanner.decodeContinuous { result -> viewModel.onQrScanned(result) }
        } else {
            // This is true when the user has denied the permission before without blocking further
            // prompts. The dialog explains the request, and only its OK button launches the system
            // prompt.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                val context = requireContext()
                AlertDialogBuilder(context).apply {
                    setIcon(R.drawable.selfie_button_background, null)
                    setTitle(R.string.scan_qr_camera_permission_request_title)
                    setMessage(R.string.scan_qr_camera_permission_request_message)
                    setPositiveButton(R.string.general_ok) { _, _ ->
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                    // Cancel only closes the dialog; no request is made and the scanner is not
                    // started.
                    setNegativeButton(context.getString(R.string.general_cancel)) { _, _ -> }
                    show()
                }
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }

        binding.loadingSpinner.indeterminateTintList = EventState.primaryTintList()

        /* Button listeners */
        binding.close.setOnClickListener { navController.navigateUp() }

        /* Viewmodel observers */
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.loadingSpinner.isVisible = isLoading
        }
        // Each emitted message is shown as its own short toast.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        viewModel.navigation.observeEvent(viewLifecycleOwner) { direction ->
            navController.navigate(direction)
        }
    }
}
