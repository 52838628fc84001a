/*
 * Blocking dialog that takes a start time from the circuit breaker view model and hands it to the
 * activity-scoped StartupViewModel. The user cannot cancel it, so in this code it closes only when
 * the view model's shouldClose emits true. The refresh button asks the view model to query the
 * start time again.
 */
package nu.veldezo.event_core.feature.circuit_breaker

import app.analytics.AnalyticsParams
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import circuitbreaker.CircuitBreakerViewModel
import dagger.hilt.android.AndroidEntryPoint
import util.viewBinding
import app.dispatch.AnalyticsEvent
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentCircuitBreakerDialogBinding
import nu.veldezo.event_core.feature.base.EventBaseDialogFragment
import app.startup.StartupViewModel
import event.state.EventState
import view.RoundedOutlineProvider

@AndroidEntryPoint
class CircuitBreakerDialogFragment : Hilt_CircuitBreakerDialogFragment() {

    private val binding by viewBinding(FragmentCircuitBreakerDialogBinding::bind)
    val viewModel: CircuitBreakerViewModel by viewModels()
    /**
     * Scoped to the activity, so a start time set here stays available to the activity after this
     * dialog is dismissed.
     */
    private val secondaryViewModel: StartupViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Clip the dialog to its outline
        view.apply {
            clipToOutline = true
            outlineProvider = RoundedOutlineProvider(view)
        }

        // Analytics
        viewModel.analytics.tracker.track(AnalyticsEvent("circuit_breaker_view", AnalyticsParams()))

        // Prevent the dialog from being cancelled
        isCancelable = false

        // Tint the progress indicator
        binding.progress.indeterminateTintList = EventState.primaryColorStateList
        binding.iconBackground.backgroundTintList = EventState.primaryColorStateList

        // Tint the warning icon
        binding.warningIcon.imageTintList = EventState.primaryColorStateList

        // Refresh button listener
        binding.refreshButton.setOnClickListener {
            viewModel.queryStartTime()
        }

        // Observer for the main content
        val startTime = viewModel.startTime
        // startTime is read once, just above; the builder emits that captured value, and
        // handleData receives it on the main thread once the view lifecycle is started.
        liveData(Dispatchers.IO) {
            emit(startTime)
        }.observe(viewLifecycleOwner) { handleData(it) }

        // Observer for the close events
        viewModel.shouldClose.observe(viewLifecycleOwner) { handleClose(it) }
    }

    private fun handleData(startTime: LocalDateTime?) {
        // A null start time is ignored, which leaves the startup view model unchanged.
        startTime?.let { secondaryViewModel.setStartTime(it) }
    }

    private fun handleClose(do_close: Boolean) {
        // A false value is ignored, so the dialog stays open until a true value arrives.
        if (do_close) dismiss()
    }
}
