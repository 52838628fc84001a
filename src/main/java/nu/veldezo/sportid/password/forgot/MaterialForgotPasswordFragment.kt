/*
 * Material-styled forgot-password form. It optionally recolours its controls, loads the stored
 * email into the input, writes every edit back through setEmail and asks the view model to send
 * the reset with forgotPassword. The view model drives the view back: loadRunning swaps the form
 * for a spinner, and emailError shows a message on the email layout.
 */
package nu.veldezo.sportid.password.forgot

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.auth.AuthViewModel
import app.auth.CustomizationArgs
import container.Container
import di.SportIdComponent
import di.getViewModel
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentMaterialForgotPasswordBinding
import provider.sportIdContainer
import ui.onTextChanged
import util.viewBinding
import kotlin.LazyThreadSafetyMode

class MaterialForgotPasswordFragment : Fragment(R.layout.fragment_material_forgot_password), SportIdComponent {

    override fun getContainer(): Container = sportIdContainer()

    val binding by viewBinding(FragmentMaterialForgotPasswordBinding::bind)
    /**
     * The lambda returns the host activity, which is the same object ForgotPasswordActivity passes
     * for itself. The first read is in onViewCreated, after attach, so requireActivity does not
     * throw.
     */
    val viewModel: AuthViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel { requireActivity() } }
    private val customizationArgs: CustomizationArgs by lazy { CustomizationArgs.from(arguments) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        customizationArgs.primaryColor?.let {
            // The argument is turned into a colour int, and one ColorStateList of it tints the
            // back icon, the button and the spinner.
            val color = it.toInt()
            val colorStateList = ColorStateList.valueOf(color)

            binding.backButton.imageTintList = colorStateList
            binding.forgotPasswordTitle.setTextColor(color)
            binding.resetPasswordButton.backgroundTintList = colorStateList
            binding.progress.indeterminateTintList = colorStateList
        }

        binding.backButton.setOnClickListener {
            requireActivity().finish()
        }

        // The input is filled before the listener is attached, so loading the stored email does
        // not call setEmail again.
        binding.emailInput.setText(viewModel.email)
        onTextChanged(binding.emailInput) {
            viewModel.setEmail(it.toString())
        }

        binding.resetPasswordButton.setOnClickListener {
            viewModel.forgotPassword()
        }

        // isInvisible keeps the form's space, so the layout does not jump while the spinner shows.
        viewModel.loadRunning.observe(viewLifecycleOwner) {
            binding.forgotPasswordContent.isInvisible = it
            binding.progress.isVisible = it
        }

        viewModel.emailError.observe(viewLifecycleOwner) { error ->
            binding.emailLayout.error = error?.let { getString(it) }
        }
    }

    companion object {
        /**
         * A null bundle becomes Bundle.EMPTY, so CustomizationArgs.from reads a non-null bundle.
         */
        fun newInstance(args: Bundle?): MaterialForgotPasswordFragment =
            MaterialForgotPasswordFragment().apply { arguments = args ?: Bundle.EMPTY }
    }
}
