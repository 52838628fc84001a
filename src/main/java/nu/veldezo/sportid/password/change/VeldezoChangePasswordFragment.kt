/*
 * Binds the Veldezo change-password layout to the view model created by ChangePasswordActivity.
 * Text from each VeldezoInput's inner editText goes to setCurrentPassword or setNewPassword, and
 * submit calls setPassword. Completion is left to the activity's observers. An optional primary
 * color from the arguments tints the icons, the submit button, the progress bar and the error
 * background of every VeldezoInput in the view tree.
 */
package nu.veldezo.sportid.password.change

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.descendants
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.auth.AuthViewModel
import app.auth.CustomizationArgs
import delegates.viewBinding
import nu.veldezo.sportid.login.getErrorMessage
import util.onTextChanged
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentVeldezoChangePasswordBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

/**
 * Change password form in the Veldezo design; it shares the activity's AuthViewModel.
 */
class VeldezoChangePasswordFragment : Fragment(R.layout.fragment_veldezo_change_password), KoinComponent {

    val binding by viewBinding(FragmentVeldezoChangePasswordBinding::bind)

    /**
     * Resolved from the activity, which created it with its intent extras.
     */
    val viewModel: AuthViewModel by activityViewModel()

    /**
     * Lazy, so the arguments are parsed once, on first use in onViewCreated.
     */
    private val themeColor: CustomizationArgs by lazy {
        CustomizationArgs.from(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        themeColor.primaryColor?.let { color ->
            val colorStateList = ColorStateList.valueOf(color)
            binding.closeButton.imageTintList = colorStateList
            binding.title.setTextColor(color)
            // Each password input takes the color through setIconTint.
            binding.currentPasswordInput.setIconTint(color)
            binding.newPasswordInput.setIconTint(color)
            binding.submitButton.backgroundTintList = colorStateList

            binding.progressBar.indeterminateTintList = colorStateList

            // Walks the whole view tree, so every VeldezoInput gets the error background,
            // including inputs not named in the binding.
            binding.root.descendants.filterIsInstance<VeldezoInput>().forEach {
                it.setErrorBackgroundColor(color)
            }
        }

        // Handle button clicks
        binding.closeButton.setOnClickListener {
            // Finishes without setting a result, so the caller sees RESULT_CANCELED.
            requireActivity().finish()
        }

        // Password form fields
        binding.currentPasswordInput.setText(viewModel.currentPassword)
        // Attached after the stored value is restored, so only user edits reach
        // setCurrentPassword.
        binding.currentPasswordInput.editText.onTextChanged { currentPassword ->
            viewModel.setCurrentPassword(currentPassword)
        }
        binding.newPasswordInput.setText(viewModel.newPassword)
        // Same order for the new password, so the restore does not call setNewPassword.
        binding.newPasswordInput.editText.onTextChanged { newPassword ->
            viewModel.setNewPassword(newPassword)
        }

        // Handle submit button clicks
        binding.submitButton.setOnClickListener {
            // Starts the request; success is handled by the activity, which finishes with
            // RESULT_OK.
            viewModel.setPassword()
        }

        // Disables submit and both inputs while a request runs; close stays usable.
        viewModel.loadRunning.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.isVisible = isLoading
            binding.submitButton.isEnabled = !isLoading
            binding.currentPasswordInput.isEnabled = !isLoading
            binding.newPasswordInput.isEnabled = !isLoading
        }

        // countryError is shown on the current password input and genderError on the new one; a
        // null error is passed on as null.
        viewModel.countryError.observe(viewLifecycleOwner) { error ->
            binding.currentPasswordInput.error = error?.getErrorMessage(requireContext())
        }
        viewModel.genderError.observe(viewLifecycleOwner) { error ->
            binding.newPasswordInput.error = error?.getErrorMessage(requireContext())
        }
    }

    companion object {
        /**
         * Null extras become Bundle.EMPTY, so the lazy CustomizationArgs read never gets null.
         */
        fun newInstance(extras: Bundle?): VeldezoChangePasswordFragment = VeldezoChangePasswordFragment().apply {
            arguments = extras ?: Bundle.EMPTY
        }
    }
}
