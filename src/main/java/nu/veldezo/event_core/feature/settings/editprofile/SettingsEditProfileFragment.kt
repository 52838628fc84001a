/*
 * Shows the profile settings list and runs the profile image flow. Each time the activity-wide
 * user emits a non-null value, the list is rebuilt through ProfileViewModel.createProfileItems.
 * Item taps either navigate to the date-of-birth or country screens or open the gallery. A picked
 * gallery image, or a camera shot that succeeds, goes to startImageCrop, which launches
 * CropImageActivity; the URI it returns is handed to viewModel.setImageUri. The ProfileViewModel
 * is scoped to the settings_edit_profile navigation graph, so the child screens opened from here
 * work on the same instance.
 */
package nu.veldezo.event_core.feature.settings.editprofile

import app.analytics.AnalyticsParams as AnalyticsProperties
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.d0_2
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.canhub.cropper.CropImageActivity
import databinding.FragmentSettingsEditProfileBinding
import app.settings.editprofile.ProfileViewModel
import app.dispatch.AnalyticsEvent
import navigation.lazyNavigation
import nu.veldezo.event_core.R
import s4.k_2
import app.settings.editprofile.SettingsAdapter
import app.startup.StartupViewModel
import event.state.EventState
import util.viewBinding

class SettingsEditProfileFragment :
    Hilt_SettingsEditProfileFragment() {

    /**
     * When the view is destroyed, the adapter reference is dropped, so a new SettingsAdapter is
     * built on the next onViewCreated.
     */
    val binding by viewBinding(
        FragmentSettingsEditProfileBinding::bind,
        onViewDestroyed = {
            adapter = null
        },
    )
    val viewModel by hiltNavGraphViewModels<ProfileViewModel>(R.id.settings_edit_profile)

    val userViewModel by activityViewModels<StartupViewModel>()

    val navigation by lazyNavigation()

    /**
     * The launchers are created as property initializers because the Activity Result API needs
     * them registered before the fragment starts. A null URI means the picker was dismissed, and
     * then nothing happens.
     */
    val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            startImageCrop(uri)
        }
    }

    /**
     * TakePicture only reports success or failure, so the crop source is read back from
     * viewModel.image; if that holds no image, nothing happens.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            viewModel.image.value?.image?.let(::startImageCrop)
        }
    }

    /**
     * Only a granted permission continues to profileHelper.launchTakePhoto; a denial is ignored.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            profileHelper.launchTakePhoto()
        }
    }

    /**
     * If the crop result has no intent or no URI, null is passed on to setImageUri.
     */
    val cropImageContract = registerForActivityResult(d0_2(4)) { result ->
        viewModel.setImageUri(result.data?.data)
    }

    /**
     * This is lazy because requireContext works only once the fragment is attached; the view model
     * is passed in as the tracker.
     */
    val profileHelper by lazy {
        ProfileHelper(
            context = requireContext(),
            tracker = viewModel,
            shouldShowAge = false,
        )
    }

    var adapter: SettingsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.tracker.analytics.track(
            AnalyticsEvent("profile_settings_view", AnalyticsProperties(null, 3)),
        )

        // The root pads for the top system bar inset and the list for the bottom one, so the
        // toolbar clears the status bar and the last rows can scroll above the navigation bar.
        // Both listeners return the insets without consuming them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { v, insets ->
            v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }

        binding.toolbar.setOnClickListener { navigation.navigateUp() }

        binding.progressBar.indeterminateTintList = EventState.primary()

        // The callback dispatches on the item id and the action; an EDIT on any id other than 3, 4
        // or 5 does nothing.
        adapter = SettingsAdapter(
            { item, a ->
                when (a) {
                    SettingsAdapter.Action.EDIT -> {
                        when (item.id) {
                            // date of birth
                            3L -> {
                                navigation.navigate(
                                    SettingsEditProfileFragmentDirections.actionSettingsEditProfileFragmentToSettingsEditProfileDateOfBirthFragment(),
                                )
                            }
                            // country
                            4L -> {
                                navigation.navigate(
                                    SettingsEditProfileFragmentDirections.actionSettingsEditProfileFragmentToSettingsEditProfileCountryFragment(),
                                )
                            }
                            // profile image
                            5L -> {
                                galleryLauncher.launch("image/*")
                            }
                        }
                    }
                    // Only the profile image row (id 5) can be removed. REMOVE on any other id,
                    // and any other action, is ignored.
                    SettingsAdapter.Action.REMOVE -> {
                        if (item.id == 5L) {
                            viewModel.setImage(null)
                        }
                    }
                    else -> {}
                }
            },
            null,
        )
        binding.recyclerView.adapter = adapter

        // Both this observer and the enableButtons observer set the progress bar visibility, so
        // whichever emits last decides it.
        userViewModel.user.observe(viewLifecycleOwner) {
            // Show the progress bar while the user is loading
            binding.progressBar.isVisible = it == null

            if (it == null) {
                return@observe
            }

            // Every non-null user emission rebuilds and resubmits the whole item list.
            adapter?.submitList(viewModel.createProfileItems(it))
        }

        viewModel.enableButtons.observe(viewLifecycleOwner) {
            binding.progressBar.isVisible = !it
        }
    }

    /** settings: the shrunk controller that the first-commit EditProfileActionHandler navigates with. */
    fun navController() = y2.H_2(navigation)

    fun startImageCrop(uri: Uri) {
        val options = k_2()
        options.R = false
        options.P = false
        options.Q = false
        options.n = 1
        options.o = 1
        options.m = true
        options.I = 90
        val context = requireContext()
        options.a()

        // CropImageActivity is started explicitly, with the source URI and the options packed into
        // one bundle under the extra keys it reads. The result comes back through
        // cropImageContract.
        val intent = Intent()
        intent.setClass(context, CropImageActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)

        cropImageContract.launch(intent)
    }
}
