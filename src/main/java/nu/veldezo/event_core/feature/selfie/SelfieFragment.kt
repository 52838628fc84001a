/*
 * Runs a selfie camera screen. It asks for camera permission, and below Android 10 for storage
 * write permission too, and binds the camera on resume only when those are granted and no selfie
 * is held. The status bar is black while the screen is in front and goes back to the background
 * color on pause. onViewCreated wires click listeners, an overlay list, a pager and observers on
 * SelfieViewModel and the activity's MainViewModel. The back key and onShutterClicked follow the
 * same path: with the action group visible they clear the selfie, otherwise they navigate up. The
 * camera controller is created lazily the first time it is used.
 */
package nu.veldezo.event_core.feature.selfie

import app.analytics.AnalyticsParams
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import host.ApplicationHolder
import extensions.observeEvent
import extensions.viewBinding
import main.MainViewModel
import navigation.UrlLauncher
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSelfieBinding
import observers.FunctionObserver
import selfie.OverlayAdapter
import selfie.OverlayPageChangeListener
import selfie.SelfieFragmentCallbacks
import selfie.OverlayListAdapter
import selfie.SelfieCameraController
import selfie.SelfieClickListener
import selfie.SelfieEventObserver
import selfie.SelfieFragmentAction
import selfie.SelfieFragmentProvider
import selfie.SelfieStateObserver
import selfie.SelfieViewModel
import event.state.EventState
import app.dispatch.AnalyticsEvent
import widgets.CheckedChangeListener

class SelfieFragment : Hilt_SelfieFragment() {

    val binding by viewBinding(FragmentSelfieBinding::bind)
    val selfieViewModel: SelfieViewModel by viewModels()
    val viewModel get() = selfieViewModel
    val sharedViewModel: MainViewModel by activityViewModels()
    val router = UrlLauncher.createNamedState(this)

    val pagerAdapter = OverlayListAdapter(OverlayListAdapter.DIFF_CALLBACK)
    val cameraSession = OverlayAdapter(SelfieStateObserver(this, 7))

    /**
     * registerForActivityResult must be called before the fragment is created, and a property
     * initializer runs at construction, which meets that rule. The permission results are
     * delivered to SelfieFragmentCallbacks.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        SelfieFragmentCallbacks(this)
    )

    /**
     * Checked again on every read, so a permission granted from settings takes effect at the next
     * resume.
     */
    val hasCameraPermission
        get() = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /**
     * Created on first access, which is normally the bind in onResume. The result of invoking the
     * action is cast, so a result of any other type throws here.
     */
    val cameraHelper: SelfieCameraController by lazy { SelfieFragmentAction(this, 0)() as SelfieCameraController }

    // Clears the selfie while its actions are shown, otherwise navigates back
    fun onShutterClicked() {
        if (binding.actions.groupContainer.visibility == View.VISIBLE) {
            // Setting the selfie to null also triggers the selfie observer registered in
            // onViewCreated.
            selfieViewModel.mutableSelfie.value = null
        } else {
            router.value.navigateUp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Black status bar on this screen
        requireActivity().window.statusBarColor = Color.BLACK

        // Handle the back key
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onShutterClicked()
            }
        })
    }

    override fun onPause() {
        super.onPause()

        // Restore the regular status bar color
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.colorBackground)
    }

    override fun onResume() {
        super.onResume()

        // Black status bar on this screen
        requireActivity().window.statusBarColor = Color.BLACK

        // The camera must not be bound without permission. The early return skips the bind; the
        // permission is requested once from onViewCreated.
        if (!hasCameraPermission) return

        // Below Android 10 the camera is also left unbound while storage write is missing, even if
        // camera permission is granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(ApplicationHolder.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        // Skipping the bind while a selfie is held keeps a captured selfie on screen after the
        // user leaves and returns.
        if (selfieViewModel.selfie.value == null && hasCameraPermission) {
            cameraHelper.bindCamera()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val analytics = selfieViewModel.analytics
        // Tracked every time the view is created, which includes recreation on return from the
        // back stack.
        analytics.tracker.track(AnalyticsEvent("selfie_view", AnalyticsParams(null, 3)))

        ViewCompat.setOnApplyWindowInsetsListener(binding.container, SelfieFragmentCallbacks(this))

        // Request permissions if not granted
        requestMissingPermissions()

        binding.closeButton.setOnClickListener(SelfieClickListener(this, 0))
        binding.switchCameraButton.setOnClickListener(SelfieClickListener(this, 1))
        binding.captureButton.setOnClickListener(SelfieClickListener(this, 2))
        binding.galleryButton.setOnClickListener(SelfieClickListener(this, 3))

        binding.progressBar.indeterminateTintList = EventState.getPrimaryColorStateList()
        binding.overlayList.adapter = cameraSession

        // Keeps one page on each side of the current page built.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.registerOnPageChangeCallback(OverlayPageChangeListener(this))
        binding.viewPager.adapter = pagerAdapter

        val actions = binding.actions
        actions.actionButton.setOnClickListener(SelfieClickListener(this, 4))

        val primaryColor = EventState.getPrimaryColorStateList()
        actions.checkBox.backgroundTintList = primaryColor
        actions.checkBox.setOnCheckedChangeListener(CheckedChangeListener(2, this))

        actions.secondaryButton.setOnClickListener(SelfieClickListener(this, 5))
        actions.tertiaryButton.apply {
            iconTint = EventState.getPrimaryColorStateList()
            setTextColor(EventState.getPrimaryColorStateList())
            setOnClickListener(SelfieClickListener(this@SelfieFragment, 6))
        }

        // Observers
        sharedViewModel.profileLiveData.observe(viewLifecycleOwner, FunctionObserver(SelfieStateObserver(this, 0), 7))
        selfieViewModel.cameraState.observe(viewLifecycleOwner, FunctionObserver(SelfieStateObserver(this, 1), 7))
        selfieViewModel.flash.observe(viewLifecycleOwner, FunctionObserver(SelfieStateObserver(this, 2), 7))
        selfieViewModel.overlayState.observe(viewLifecycleOwner, FunctionObserver(SelfieStateObserver(this, 3), 7))
        selfieViewModel.selfie.observe(viewLifecycleOwner, FunctionObserver(SelfieStateObserver(this, 4), 7))

        selfieViewModel.friendsShareUri.observeEvent(viewLifecycleOwner, SelfieEventObserver(this, 0)::onChanged)
        selfieViewModel.timelineShareUri.observeEvent(viewLifecycleOwner, SelfieEventObserver(this, 1)::onChanged)
        selfieViewModel.error.observeEvent(viewLifecycleOwner, SelfieEventObserver(this, 2)::onChanged)
    }

    /**
     * Requests the camera permission and, below Android 10, the storage write permission when not yet granted.
     */
    fun requestMissingPermissions() {
        // Example: on Android 9 with nothing granted, the list holds CAMERA and
        // WRITE_EXTERNAL_STORAGE and both are requested in one launch. On Android 10 or later with
        // the camera already granted, the list stays empty and nothing is launched.
        val permissionsNeeded = mutableListOf<String>()

        if (!hasCameraPermission) {
            permissionsNeeded.add(Manifest.permission.CAMERA)
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            && ContextCompat.checkSelfPermission(ApplicationHolder.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (permissionsNeeded.isNotEmpty()) {
            permissionLauncher.launch(permissionsNeeded.toTypedArray())
        }
    }
}
