/*
 * Shows the Material-design login form and binds it both ways to the AuthViewModel owned by the
 * hosting activity. The arguments carry the launch extras, and CustomizationArgs may read a
 * primary color from them to tint the controls. Field edits are pushed into the view model, and
 * the buttons call its login and forgotPassword actions. Its loadRunning, emailError and
 * passwordError values are drawn back onto the form.
 */
package nu.veldezo.sportid.login

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.auth.AuthViewModel
import app.auth.CustomizationArgs
import delegates.viewBinding
import util.onTextChanged
import graphics.ColorHelper
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentMaterialLoginBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

class MaterialLoginFragment : Fragment(R.layout.fragment_material_login), KoinComponent {

    val binding by viewBinding(FragmentMaterialLoginBinding::bind)

    /**
     * Scoped to the activity, so this is the same instance LoginActivity observes for the outcome;
     * the fragment passes no parameters of its own.
     */
    val viewModel: AuthViewModel by activityViewModel()

    private val themeColor: CustomizationArgs by lazy {
        CustomizationArgs.from(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a primary color in the arguments, the layout's own colors stay unchanged.
        themeColor.primaryColor?.let { color ->
            val colorStateList = ColorStateList.valueOf(color)
            binding.closeButton.imageTintList = colorStateList
            binding.title.setTextColor(color)
            binding.passwordEditText.compoundDrawableTintList = ColorStateList.valueOf(color)
            binding.loginButton.backgroundTintList = ColorStateList.valueOf(color)
            // The first matching state wins: pressed text uses the color after
            // ColorHelper.withAlpha with 130, and every other state uses the plain color.
            binding.forgotPasswordButton.setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf(-android.R.attr.state_pressed)
                    ),
                    intArrayOf(ColorHelper.withAlpha(color, 130), color)
                )
            )

            binding.progressBar.indeterminateTintList = ColorStateList.valueOf(color)
        }

        // Handle button clicks
        binding.closeButton.setOnClickListener {
            // Finishes without setting a result here, so the caller gets the platform default
            // RESULT_CANCELED unless a result was set earlier.
            requireActivity().finish()
        }

        // Login form fields
        binding.emailEditText.setText(viewModel.email)
        // The stored email is written before this listener is attached, so restoring it does not
        // echo back into setEmail.
        binding.emailEditText.onTextChanged { email ->
            viewModel.setEmail(email)
        }
        binding.passwordEditText.setText(viewModel.password)
        binding.passwordEditText.onTextChanged { password ->
            viewModel.setPassword(password)
        }

        // Handle login button clicks
        binding.loginButton.setOnClickListener {
            viewModel.login()
        }

        // Handle forgot password button clicks
        binding.forgotPasswordButton.setOnClickListener {
            viewModel.forgotPassword()
        }

        binding.passwordEditText.transformationMethod = PasswordTransformationMethod()

        // While a request runs, every control except close is disabled, so the button cannot start
        // another request; tied to viewLifecycleOwner, so the observer ends with the view.
        viewModel.loadRunning.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.isVisible = isLoading
            binding.loginButton.isEnabled = !isLoading
            binding.emailEditText.isEnabled = !isLoading
            binding.passwordEditText.isEnabled = !isLoading
            binding.forgotPasswordButton.isEnabled = !isLoading
        }

        // A null error maps to null, which clears the field's error text.
        viewModel.emailError.observe(viewLifecycleOwner) { error ->
            binding.emailEditText.error = error?.getErrorMessage(requireContext())
        }
        viewModel.passwordError.observe(viewLifecycleOwner) { error ->
            binding.passwordEditText.error = error?.getErrorMessage(requireContext())
        }
    }

    companion object {
        /**
         * Null extras become Bundle.EMPTY, so CustomizationArgs.from reads a bundle rather than
         * null.
         */
        fun newInstance(extras: Bundle?): MaterialLoginFragment = MaterialLoginFragment().apply {
            arguments = extras ?: Bundle.EMPTY
        }
    }
}
