/*
 * Setup page for the profile photo. The camera writes into a Uri taken from the view model, and
 * the photo picker and document picker hand their Uri to startCrop, which opens CropImageActivity
 * through cropLauncher. The page's texts, dialog, loading view, errors and picker requests all
 * follow LiveData values in ProfileSetupImageViewModel. Several listeners and observers are the
 * numbered helper classes from app.dispatch2, each given this fragment. A non-null profileId
 * advances the shared setup. The status bar is set to black when the view is created and set again
 * in onPause.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.canhub.cropper.CropImageActivity
import databinding.FragmentProfileSetupImageBinding
import extensions.observeNotNull
import extensions.viewBinding
import nu.veldezo.event_core.R
import s4.k_2
import setup.ProfileSetupImageViewModel
import app.dispatch2.ProfileSetupViewModel
import app.dispatch2.ImageFragmentButtonClick
import app.dispatch2.ImageFragmentDialogClick
import app.dispatch2.ImageFragmentObserver
import app.dispatch2.ImageFragmentProfileObserver
import app.dispatch2.ProfileImageCallback
import app.dispatch2.ProfileSetupTextBinder
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dialogs.ProgressDialog
import event.state.EventState

class ProfileSetupImageFragment : Hilt_ProfileSetupImageFragment() {

    private val binding by viewBinding(FragmentProfileSetupImageBinding::bind)
    private val viewModel: ProfileSetupImageViewModel by viewModels()
    val profileViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)

    // Result listeners
    private val selectFromGalleryResultLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        ::startCrop,
    )

    private val selectDocumentResultLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument(),
        ::startCrop,
    )

    /**
     * The first-commit launchers, each answered by ProfileImageCallback of its type: the camera
     * permission (0), the camera writing into secondNameLazy's Uri (2), a picked file (3) and the crop
     * screen (1), whose result uploads the cropped photo.
     */
    @JvmField
    val galleryLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), imageCallback<Boolean>(0))

    /**
     * TakePicture writes the photo into the Uri it is launched with (cameraImageUri) and reports
     * success as a Boolean.
     */
    @JvmField
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), imageCallback<Boolean>(2))

    @JvmField
    val documentLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), imageCallback<Uri?>(3))

    /**
     * Launched only from startCrop, with the explicit intent built there.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), imageCallback<ActivityResult>(1))

    /**
     * The Uri is made on first read, which calls requireContext, so it must first be read while
     * the fragment is attached; after that the same Uri is reused for every photo this fragment
     * instance takes.
     */
    @JvmField
    val secondNameLazy: Lazy<Uri> = lazy { viewModel.getImageUri(requireContext()) }

    /**
     * The dialog is built on first use and the same instance is reused afterwards.
     */
    @JvmField
    val firstNameLazy: Lazy<ProgressDialog> = lazy { ProgressDialog(requireContext()) }

    /** Whether this page is the setup's last one. */
    @JvmField
    val thirdNameLazy: Lazy<Boolean> = lazy { profileViewModel.lastPage }

    private val cameraImageUri by secondNameLazy

    /**
     * One ProfileImageCallback class serves every launcher; the cast only satisfies the compiler,
     * so nothing checks that the number matches the launcher's output type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <O> imageCallback(type: Int) = ProfileImageCallback(this, type) as ActivityResultCallback<O>

    /**
     * Exposes the private view model outside the class; binding() below does the same for the
     * binding.
     */
    fun getImageViewModel() = viewModel

    fun binding() = binding

    /**
     * Built once and reused, so repeated errors show the same Toast object.
     */
    private val errorToast by lazy {
        Toast.makeText(requireContext(), R.string.common_error_generic, Toast.LENGTH_LONG)
    }

    private val galleryRequest by lazy {
        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().window.statusBarColor = Color.BLACK

        // Insets on the root are handled by ProfileImageCallback with type 4 instead of a lambda.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ProfileImageCallback(this, 4))

        // The first-commit page: its two buttons, the photo choice they ask for, the profile and
        // avatar shown, and the texts that follow the avatar.
        binding.primaryButton.setOnClickListener(ImageFragmentButtonClick(this, 0))
        binding.secondaryText.setOnClickListener(ImageFragmentButtonClick(this, 1))
        // Each emission opens a new dialog; the positive button is for taking a picture, the
        // negative one for choosing an image.
        viewModel.profileSetupData.observe(viewLifecycleOwner) {
            MaterialAlertDialogBuilder(requireContext())
                .setPositiveButton(R.string.profile_setup_take_picture, ImageFragmentDialogClick(this, 0))
                .setNegativeButton(R.string.profile_setup_image_choose, ImageFragmentDialogClick(this, 1))
                .show()
        }
        viewModel.selectedRoleData.observe(viewLifecycleOwner, ImageFragmentObserver(this, 0))
        viewModel.profile.observe(viewLifecycleOwner, ImageFragmentProfileObserver(this, 0))
        viewModel.pageIndex.observe(viewLifecycleOwner, ImageFragmentProfileObserver(this, 1))
        // The binder numbers follow title, subtitle, button and secondary text in turn.
        viewModel.titleRes.observe(viewLifecycleOwner, ProfileSetupTextBinder(this, 0))
        viewModel.subtitleRes.observe(viewLifecycleOwner, ProfileSetupTextBinder(this, 1))
        viewModel.buttonRes.observe(viewLifecycleOwner, ProfileSetupTextBinder(this, 2))
        viewModel.secondaryRes.observe(viewLifecycleOwner, ProfileSetupTextBinder(this, 3))

        // Set once, when the view is created. A null or empty firstName gives the plain
        // instruction; otherwise the name is taken from user, and "" if user is null. Later
        // firstName changes only toggle the skip button.
        binding.textTitle.text = when {
            viewModel.firstName.value.isNullOrEmpty() -> getString(R.string.profile_setup_instruction_images)
            else -> getString(R.string.profile_setup_instruction_images_named, viewModel.user.value?.firstName ?: "")
        }

        // Skip moves on without a photo. Per the observer on firstName, it is visible only while
        // firstName is null or empty.
        binding.buttonSkip.setOnClickListener {
            profileViewModel.goNext()
        }

        binding.buttonTakePicture.setTextColor(EventState.getPrimaryColor())
        binding.buttonTakePicture.setOnClickListener {
            cameraLauncher.launch(cameraImageUri)
        }

        viewModel.user.observe(viewLifecycleOwner) {
            binding.textName.text = it?.firstName
        }

        // Null values are ignored; any non-null profileId moves the setup one step on.
        viewModel.profileId.observeNotNull(viewLifecycleOwner) {
            profileViewModel.goNext()
        }

        viewModel.errorMessage.observeNotNull(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }

        viewModel.firstName.observe(viewLifecycleOwner) {
            binding.buttonSkip.isVisible = it.isNullOrEmpty()
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.loadingView.isVisible = it
        }

        // The emitted value is ignored; each emission opens the image-only picker.
        viewModel.openGallery.observe(viewLifecycleOwner) {
            selectFromGalleryResultLauncher.launch(galleryRequest)
        }

        viewModel.openDocuments.observe(viewLifecycleOwner) {
            selectDocumentResultLauncher.launch(arrayOf("image/*"))
        }

        // Only true shows the shared error toast; false does nothing.
        viewModel.showError.observe(viewLifecycleOwner) {
            if (it) {
                errorToast.show()
            }
        }
    }

    /**
     * Builds the crop request for the chosen image. A null Uri from a dismissed picker is still
     * put into the bundle as the source. The options and source go into a bundle under the extra
     * keys read by CropImageActivity, and the explicit intent is launched through cropLauncher.
     */
    fun startCrop(imageUri: Uri?) {
        val cropOptions = k_2().also {
            it.R = false
            it.P = false
            it.Q = false
            it.n = 1
            it.o = 1
            it.m = true
            it.I = 90
        }
        val context = requireContext()
        cropOptions.a()
        val intent = Intent()
        intent.setClass(context, CropImageActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri)
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)

        cropLauncher.launch(intent)
    }

    override fun onPause() {
        super.onPause()
        // onViewCreated sets black again only when the view is recreated, so after a plain pause
        // and resume the status bar keeps the colour set here.
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.black)
    }

    companion object {
        fun newInstance() = ProfileSetupImageFragment()
    }
}
