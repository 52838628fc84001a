/*
 * Binds the Veldezo login layout to the activity-scoped AuthViewModel. Text typed into the inner
 * editText of each VeldezoInput is pushed into the view model, and the buttons trigger login and
 * forgotPassword. loadRunning and the two error streams are drawn back onto the inputs. An
 * optional primary color, read once from the launch extras through CustomizationArgs, tints the
 * controls and the error backgrounds.
 */
package nu.veldezo.sportid.login

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.descendants
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.auth.AuthViewModel
import app.auth.CustomizationArgs
import delegates.viewBinding
import util.onTextChanged
import graphics.ColorHelper
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentVeldezoLoginBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

/**
 * Login form in the Veldezo design; it shares the activity's AuthViewModel with LoginActivity.
 */
class VeldezoLoginFragment : Fragment(R.layout.fragment_veldezo_login), KoinComponent {

    val binding by viewBinding(FragmentVeldezoLoginBinding::bind)

    val viewModel: AuthViewModel by activityViewModel()

    /**
     * Lazy, so the arguments are parsed on first use in onViewCreated and then kept for the
     * fragment's life, across view recreations.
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
            // The password input takes the color through its own setIconTint rather than through a
            // drawable tint list.
            binding.passwordInput.setIconTint(color)
            binding.loginButton.backgroundTintList = ColorStateList.valueOf(color)
            // Pressed text gets the color after ColorHelper.withAlpha with 130; the not-pressed
            // entry uses the plain color.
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

            // Walks the whole view tree, so every VeldezoInput gets the error background,
            // including inputs not named in the binding.
            binding.root.descendants.filterIsInstance<VeldezoInput>().forEach {
                it.setErrorBackgroundColor(color)
            }
        }

        // Handle button clicks
        binding.closeButton.setOnClickListener {
            requireActivity().finish()
        }

        // Login form fields
        binding.emailInput.setText(viewModel.email)
        // Listens on the inner editText. The input's text is set before this listener exists, so
        // restoring the stored email does not reach setEmail.
        binding.emailInput.editText.onTextChanged { email ->
            viewModel.setEmail(email)
        }
        binding.passwordInput.setText(viewModel.password)
        // Same order as the email field: restore first, then listen, so only user edits reach
        // setPassword.
        binding.passwordInput.editText.onTextChanged { password ->
            viewModel.setPassword(password)
        }

        // Handle login button clicks
        binding.loginButton.setOnClickListener {
            viewModel.login()
        }

        // Handle forgot password button
        binding.forgotPasswordButton.setOnClickListener {
            viewModel.forgotPassword()
        }

        // While loadRunning is true, each input and button except close is disabled.
        viewModel.loadRunning.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.isVisible = isLoading
            binding.loginButton.isEnabled = !isLoading
            binding.emailInput.isEnabled = !isLoading
            binding.passwordInput.isEnabled = !isLoading
            binding.forgotPasswordButton.isEnabled = !isLoading
        }

        // Each error is turned into text with the fragment's context when it arrives; a null error
        // is passed on as null.
        viewModel.emailError.observe(viewLifecycleOwner) { error ->
            binding.emailInput.error = error?.getErrorMessage(requireContext())
        }
        viewModel.passwordError.observe(viewLifecycleOwner) { error ->
            binding.passwordInput.error = error?.getErrorMessage(requireContext())
        }
    }

    companion object {
        /**
         * Called by LoginActivity with its intent extras; null becomes Bundle.EMPTY, so
         * CustomizationArgs.from always gets a bundle.
         */
        fun newInstance(extras: Bundle?): VeldezoLoginFragment = VeldezoLoginFragment().apply {
            arguments = extras ?: Bundle.EMPTY
        }
    }
}
