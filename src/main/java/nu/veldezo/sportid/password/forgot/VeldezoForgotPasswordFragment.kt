/*
 * Veldezo-styled forgot-password form with the same data flow as the Material one: an optional
 * accent colour, the email kept in the view model through setEmail, the reset started with
 * forgotPassword, and loadRunning and emailError reflected in the view. Unlike the Material form,
 * it also paints the error background of its VeldezoInput fields. It shows the email error on the
 * input itself rather than on a wrapping layout.
 */
package nu.veldezo.sportid.password.forgot

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.descendants
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.auth.AuthViewModel
import app.auth.CustomizationArgs
import container.Container
import di.SportIdComponent
import di.getViewModel
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentVeldezoForgotPasswordBinding
import provider.sportIdContainer
import ui.onTextChanged
import util.viewBinding
import kotlin.LazyThreadSafetyMode

/**
 * Veldezo-styled twin of the Material screen. It uses VeldezoInput, whose inner EditText
 * carries the text events.
 */
class VeldezoForgotPasswordFragment : Fragment(R.layout.fragment_veldezo_forgot_password), SportIdComponent {

    override fun getContainer(): Container = sportIdContainer()

    val binding by viewBinding(FragmentVeldezoForgotPasswordBinding::bind)
    /**
     * requireActivity in the lambda needs the fragment to be attached; the first read is in
     * onViewCreated.
     */
    val viewModel: AuthViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel { requireActivity() } }
    private val customizationArgs: CustomizationArgs by lazy { CustomizationArgs.from(arguments) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        customizationArgs.primaryColor?.let {
            // The colour int from primaryColor is shared by the tints below and by the error
            // background of each input.
            val color = it.toInt()
            val colorStateList = ColorStateList.valueOf(color)

            binding.backButton.imageTintList = colorStateList
            binding.titleLabel.setTextColor(color)
            binding.resetPasswordButton.backgroundTintList = colorStateList
            binding.progress.indeterminateTintList = colorStateList

            // Every input in the layout gets the accent colour as error background
            binding.root.descendants.filterIsInstance<VeldezoInput>().forEach { input ->
                input.setErrorBackgroundColor(color)
            }
        }

        // Back closes the whole activity, not just this fragment.
        binding.backButton.setOnClickListener {
            requireActivity().finish()
        }

        // The value is set on the VeldezoInput itself, but changes are read from its editText,
        // which is what emits the callbacks.
        binding.emailInput.setText(viewModel.email)
        onTextChanged(binding.emailInput.editText) {
            viewModel.setEmail(it.toString())
        }

        binding.resetPasswordButton.setOnClickListener {
            viewModel.forgotPassword()
        }

        // While loading, the content keeps its place but is invisible and the spinner shows; false
        // reverses both.
        viewModel.loadRunning.observe(viewLifecycleOwner) {
            binding.forgotPasswordContent.isInvisible = it
            binding.progress.isVisible = it
        }

        // A null error clears the message; otherwise the value is a string resource id.
        viewModel.emailError.observe(viewLifecycleOwner) { error ->
            binding.emailInput.error = error?.let { getString(it) }
        }
    }

    companion object {
        /**
         * Null arguments become Bundle.EMPTY, so CustomizationArgs.from gets a bundle.
         */
        fun newInstance(args: Bundle?): VeldezoForgotPasswordFragment =
            VeldezoForgotPasswordFragment().apply { arguments = args ?: Bundle.EMPTY }
    }
}
