/*
 * Shows the Material-design change-password form over the activity-scoped AuthViewModel. The two
 * password fields feed setCurrentPassword and setNewPassword, and the submit button calls
 * setPassword. ChangePasswordActivity, not this fragment, finishes on success. loadRunning locks
 * the form, and countryError and genderError are shown on the current and new password fields.
 */
package nu.veldezo.sportid.password.change

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.auth.AuthViewModel
import app.auth.CustomizationArgs
import delegates.viewBinding
import nu.veldezo.sportid.login.getErrorMessage
import util.onTextChanged
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentMaterialChangePasswordBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

class MaterialChangePasswordFragment : Fragment(R.layout.fragment_material_change_password), KoinComponent {

    val binding by viewBinding(FragmentMaterialChangePasswordBinding::bind)

    val viewModel: AuthViewModel by activityViewModel()

    /**
     * Parsed lazily from the arguments set in newInstance, and kept for the fragment's life.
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
            // Both password fields tint their compound drawables; their text colors are left
            // unchanged.
            binding.currentPasswordEditText.compoundDrawableTintList = ColorStateList.valueOf(color)
            binding.newPasswordEditText.compoundDrawableTintList = ColorStateList.valueOf(color)
            binding.submitButton.backgroundTintList = colorStateList

            binding.progressBar.indeterminateTintList = colorStateList
        }

        // Handle button clicks
        binding.closeButton.setOnClickListener {
            // Finishes without setting a result, so the caller receives RESULT_CANCELED.
            requireActivity().finish()
        }

        // Password form fields
        binding.currentPasswordEditText.setText(viewModel.currentPassword)
        // Registered after setText, so the restored current password is not pushed back into the
        // view model.
        binding.currentPasswordEditText.onTextChanged { currentPassword ->
            viewModel.setCurrentPassword(currentPassword)
        }
        binding.newPasswordEditText.setText(viewModel.newPassword)
        // Same restore-then-listen order for the new password.
        binding.newPasswordEditText.onTextChanged { newPassword ->
            viewModel.setNewPassword(newPassword)
        }

        // Handle submit button clicks
        binding.submitButton.setOnClickListener {
            // Only starts the request; the activity's changePasswordSuccess observer handles
            // completion.
            viewModel.setPassword()
        }

        // Both fields are masked in code after their text has been restored.
        binding.currentPasswordEditText.transformationMethod = PasswordTransformationMethod()
        binding.newPasswordEditText.transformationMethod = PasswordTransformationMethod()

        // While loading, submit and both fields are disabled, so the button cannot submit a second
        // request.
        viewModel.loadRunning.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.isVisible = isLoading
            binding.submitButton.isEnabled = !isLoading
            binding.currentPasswordEditText.isEnabled = !isLoading
            binding.newPasswordEditText.isEnabled = !isLoading
        }

        // countryError drives the current password field's error, and a null value clears it.
        viewModel.countryError.observe(viewLifecycleOwner) { error ->
            binding.currentPasswordEditText.error = error?.getErrorMessage(requireContext())
        }
        // genderError drives the new password field's error in the same way.
        viewModel.genderError.observe(viewLifecycleOwner) { error ->
            binding.newPasswordEditText.error = error?.getErrorMessage(requireContext())
        }
    }

    companion object {
        /**
         * Null extras become Bundle.EMPTY, so CustomizationArgs.from reads a bundle.
         */
        fun newInstance(extras: Bundle?): MaterialChangePasswordFragment = MaterialChangePasswordFragment().apply {
            arguments = extras ?: Bundle.EMPTY
        }
    }
}
