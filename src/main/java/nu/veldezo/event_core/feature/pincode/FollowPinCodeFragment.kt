/*
 * Collects a pin code from an on-screen keypad, a QR scan result or a navigation argument. Every
 * input path writes PinCodeViewModel.pinCode, and the view model in turn drives the displayed
 * text, the loading state, navigation and errors. A wrong entry, reported through events or
 * errors, shakes the keypad; errors also show the message view.
 */
package nu.veldezo.event_core.feature.pincode

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import extensions.observeEvent
import extensions.viewBinding
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentFollowPinCodeBinding
import pincode.PinCodeArgs
import app.pincode.PinCodeViewModel
import event.state.EventState

@AndroidEntryPoint
class FollowPinCodeFragment : Hilt_FollowPinCodeFragment() {

    private val binding by viewBinding(FragmentFollowPinCodeBinding::bind) {}
    val viewModel: PinCodeViewModel by viewModels()

    val navController by lazyNavController()

    private val navigationArgs: PinCodeArgs by navArgs()

    private lateinit var shakeAnimation: Animation

    /**
     * The result listener is registered in onCreate so it exists before any result reaches this
     * fragment; "request_scanned_qr" must match the key the sender uses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFragmentResultListener("request_scanned_qr") { _, bundle ->
            viewModel.pinCode.value = bundle.getString("result") ?: ""
        }

        // The argument seeds the pin only on first creation, so a restored fragment keeps the code
        // typed so far instead of resetting it.
        if (savedInstanceState == null) viewModel.pinCode.value = navigationArgs.pinCode
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        // Loaded before the observers below are registered, since they read this lateinit field.
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake_animation)

        binding.progress.indeterminateTintList = EventState.getPrimaryColorStateList()

        binding.back.setOnClickListener { navController.popBackStack() }

        binding.keypad.apply {
            // Removes the last character, so "123" becomes "12"; an empty or null pin is left
            // unchanged.
            clear.setOnClickListener { viewModel.pinCode.value?.let { if (it.isNotEmpty()) viewModel.pinCode.value = it.dropLast(1) } }
            delete.setOnClickListener { viewModel.pinCode.value = "" }
            // Expects the grid to hold TextViews tagged digit0 to digit9.
            grid.apply {
                (9 downTo 0).map { findViewWithTag<TextView>("digit${it}") }.forEach { digit ->
                    digit.setOnClickListener {
                        // Appends the key's own text, so "12" followed by 3 gives "123"; a null
                        // pin is treated as empty.
                        viewModel.pinCode.value = viewModel.pinCode.value.orEmpty() + digit.text
                    }
                }
            }
        }

        viewModel.state.observe(viewLifecycleOwner) {
            binding.progress.isVisible = it.isLoading
        }

        viewModel.pinCodeText.observe(viewLifecycleOwner) {
            binding.code.text = it
        }

        viewModel.navigationEvents.observeEvent(viewLifecycleOwner) {
            navController.navigate(it)
        }

        // Each emission shakes the keypad, whatever its value.
        viewModel.events.observe(viewLifecycleOwner) {
            binding.keypad.grid.startAnimation(shakeAnimation)
        }

        // Unlike events, an error also shows the message view.
        viewModel.errors.observeEvent(viewLifecycleOwner) {
            binding.keypad.grid.startAnimation(shakeAnimation)
            binding.message.isVisible = true
        }
    }
}
