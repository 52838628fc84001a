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
import event.state.EventState

/**
 * Profile photo page. An image from the camera, gallery or documents goes through the crop screen
 * and is then uploaded. Skip is offered only when there is no first name.
 */
class ProfileSetupImageFragment : Hilt_ProfileSetupImageFragment() {

    private val binding by viewBinding(FragmentProfileSetupImageBinding::bind)
    private val viewModel: ProfileSetupImageViewModel by viewModels()
    private val profileViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)

    // Result listeners
    private val selectFromGalleryResultLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        ::startCrop,
    )

    /**
     * TakePicture writes into cameraImageUri, so on success that same Uri goes to the crop screen.
     */
    private val takePictureResultLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture(),
    ) { success ->
        if (success) {
            startCrop(cameraImageUri)
        }
    }

    private val selectDocumentResultLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument(),
        ::startCrop,
    )

    /**
     * Only RESULT_OK uploads. A cancelled crop leaves the profile unchanged.
     */
    private val imageCropResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.uploadProfilePhoto(result.data)
        }
    }

    /**
     * Lazy, so the camera and the later crop use the same Uri.
     */
    private val cameraImageUri by lazy {
        viewModel.getImageUri(requireContext())
    }

    /**
     * A single reused toast: repeated showError events re-show it instead of stacking new ones.
     */
    private val errorToast by lazy {
        Toast.makeText(requireContext(), R.string.common_error_generic, Toast.LENGTH_LONG)
    }

    private val galleryRequest by lazy {
        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The status bar is black while this page is shown. onPause sets it to R.color.black when
        // leaving.
        requireActivity().window.statusBarColor = Color.BLACK

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        binding.textTitle.text = when {
            viewModel.firstName.value.isNullOrEmpty() -> getString(R.string.profile_setup_instruction_images)
            else -> getString(R.string.profile_setup_instruction_images_named, viewModel.user.value?.firstName ?: "")
        }

        binding.buttonSkip.setOnClickListener {
            profileViewModel.goNext()
        }

        binding.buttonTakePicture.setTextColor(EventState.getPrimaryColor())
        binding.buttonTakePicture.setOnClickListener {
            takePictureResultLauncher.launch(cameraImageUri)
        }

        viewModel.user.observe(viewLifecycleOwner) {
            binding.textName.text = it?.firstName
        }

        // A non-null profile id means the upload finished, so setup moves on.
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

        viewModel.openGallery.observe(viewLifecycleOwner) {
            selectFromGalleryResultLauncher.launch(galleryRequest)
        }

        viewModel.openDocuments.observe(viewLifecycleOwner) {
            selectDocumentResultLauncher.launch(arrayOf("image/*"))
        }

        viewModel.showError.observe(viewLifecycleOwner) {
            if (it) {
                errorToast.show()
            }
        }
    }

    /**
     * Builds the crop intent by hand. The source Uri and the options go into a bundle under
     * CROP_IMAGE_EXTRA_BUNDLE, using the key names the crop activity expects.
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

        imageCropResultLauncher.launch(intent)
    }

    override fun onPause() {
        super.onPause()
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.black)
    }

    companion object {
        fun newInstance() = ProfileSetupImageFragment()
    }
}
